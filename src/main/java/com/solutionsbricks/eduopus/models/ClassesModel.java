/*
 * A Parcelable model that hands its Parcel to TitledModel. Its constructor also takes a
 * ClassesModelCreator, the type of CREATOR.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.models.ClassesModelCreator;

public class ClassesModel extends TitledModel {
    public static final Parcelable.Creator<ClassesModel> CREATOR = new ClassesModelCreator();

    public ClassesModel(Parcel in, ClassesModelCreator creator) {
        super(in);
    }
}
