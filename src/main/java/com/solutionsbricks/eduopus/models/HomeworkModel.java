/*
 * A Parcelable model that hands its Parcel to TitledModel. Android rebuilds it through CREATOR, a
 * HomeworkModelCreator.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.models.HomeworkModelCreator;

public class HomeworkModel extends TitledModel {
    public static final Parcelable.Creator<HomeworkModel> CREATOR = new HomeworkModelCreator();

    public HomeworkModel(Parcel in) {
        super(in);
    }
}
