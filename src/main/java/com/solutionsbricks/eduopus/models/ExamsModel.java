/*
 * A Parcelable model that hands its Parcel to TitledModel. Android rebuilds it via CREATOR, an
 * ExamsModelCreator.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.models.ExamsModelCreator;

public class ExamsModel extends TitledModel {
    public static final Parcelable.Creator<ExamsModel> CREATOR = new ExamsModelCreator();

    public ExamsModel(Parcel in) {
        super(in);
    }
}
