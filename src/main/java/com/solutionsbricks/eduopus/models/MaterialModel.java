/*
 * A Parcelable model that hands its Parcel to TitledModel. Android rebuilds it through CREATOR, a
 * MaterialModelCreator.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.models.MaterialModelCreator;

public class MaterialModel extends TitledModel {
    public static final Parcelable.Creator<MaterialModel> CREATOR = new MaterialModelCreator();

    public MaterialModel(Parcel in) {
        super(in);
    }
}
