/*
 * A Parcelable model that hands its Parcel to TitledModel. Android rebuilds it through CREATOR, a
 * CalenderModelCreator.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.models.CalenderModelCreator;

public class CalenderModel extends TitledModel {
    public static final Parcelable.Creator<CalenderModel> CREATOR = new CalenderModelCreator();

    public CalenderModel(Parcel in) {
        super(in);
    }
}
