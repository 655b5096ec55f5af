/*
 * A subject entry that adds no fields to TitledModel's id and title and is rebuilt from a parcel.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.models.SubjectsModelCreator;

public class SubjectsModel extends TitledModel {
    public static final Parcelable.Creator<SubjectsModel> CREATOR = new SubjectsModelCreator();

    public SubjectsModel(Parcel in) {
        super(in);
    }
}
