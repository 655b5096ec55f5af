/*
 * A Parcelable model that hands its Parcel to TitledModel. Android rebuilds instances through
 * CREATOR, an ExamSubjectModelCreator.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.models.ExamSubjectModelCreator;

public class ExamSubjectModel extends TitledModel {
    public static final Parcelable.Creator<ExamSubjectModel> CREATOR = new ExamSubjectModelCreator();

    public ExamSubjectModel(Parcel in) {
        super(in);
    }
}
