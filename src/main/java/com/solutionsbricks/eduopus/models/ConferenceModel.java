/*
 * A Parcelable model that hands its Parcel to TitledModel. Android rebuilds it through CREATOR, a
 * ConferenceModelCreator.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.models.ConferenceModelCreator;

public class ConferenceModel extends TitledModel {
    public static final Parcelable.Creator<ConferenceModel> CREATOR = new ConferenceModelCreator();

    public ConferenceModel(Parcel in) {
        super(in);
    }
}
