/*
 * A section entry carrying only TitledModel's id and title, which the Parcel constructor reads
 * back in order.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.models.SectionsModelCreator;

public class SectionsModel extends TitledModel {
    public static final Parcelable.Creator<SectionsModel> CREATOR = new SectionsModelCreator();

    public SectionsModel(Parcel in) {
        super(in);
    }
}
