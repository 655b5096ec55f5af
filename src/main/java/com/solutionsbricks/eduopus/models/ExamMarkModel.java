/*
 * A Parcelable model that hands its Parcel to TitledModel. Android rebuilds it through CREATOR, an
 * ExamMarkModelCreator.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.models.ExamMarkModelCreator;

public class ExamMarkModel extends TitledModel {
    public static final Parcelable.Creator<ExamMarkModel> CREATOR = new ExamMarkModelCreator();

    public ExamMarkModel(Parcel in) {
        super(in);
    }
}
