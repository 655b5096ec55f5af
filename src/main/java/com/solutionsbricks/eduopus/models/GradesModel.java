/*
 * A Parcelable model that hands its Parcel to TitledModel. Android rebuilds it through CREATOR, a
 * GradesModelCreator.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.models.GradesModelCreator;

public class GradesModel extends TitledModel {
    public static final Parcelable.Creator<GradesModel> CREATOR = new GradesModelCreator();

    public GradesModel(Parcel in) {
        super(in);
    }
}
