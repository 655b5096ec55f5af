/*
 * A Parcelable model that hands its Parcel to TitledModel. Android rebuilds it through CREATOR, an
 * AlbumsModelCreator.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.models.AlbumsModelCreator;

public class AlbumsModel extends TitledModel {
    public static final Parcelable.Creator<AlbumsModel> CREATOR = new AlbumsModelCreator();

    public AlbumsModel(Parcel in) {
        super(in);
    }
}
