/*
 * A static page entry made of TitledModel's id and title alone, restored from a parcel by the
 * constructor.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.models.StaticPagesModelCreator;

public class StaticPagesModel extends TitledModel {
    public static final Parcelable.Creator<StaticPagesModel> CREATOR = new StaticPagesModelCreator();

    public StaticPagesModel(Parcel in) {
        super(in);
    }
}
