/*
 * A Parcelable model that hands its Parcel to TitledModel. Its constructor also takes a
 * ClassesSchModelCreator, the type of its CREATOR.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.models.ClassesSchModelCreator;

public class ClassesSchModel extends TitledModel {
    public static final Parcelable.Creator<ClassesSchModel> CREATOR = new ClassesSchModelCreator();

    public ClassesSchModel(Parcel in, ClassesSchModelCreator creator) {
        super(in);
    }
}
