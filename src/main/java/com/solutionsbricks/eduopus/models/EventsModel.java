/*
 * A Parcelable model that hands its Parcel to TitledModel. Android rebuilds it through CREATOR, an
 * EventsModelCreator.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.models.EventsModelCreator;

public class EventsModel extends TitledModel {
    public static final Parcelable.Creator<EventsModel> CREATOR = new EventsModelCreator();

    public EventsModel(Parcel in) {
        super(in);
    }
}
