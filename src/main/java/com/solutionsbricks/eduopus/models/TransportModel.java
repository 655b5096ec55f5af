/*
 * A transport entry that holds only TitledModel's id and title, unparcelled by passing the parcel
 * to the base constructor.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.models.TransportModelCreator;

public class TransportModel extends TitledModel {
    public static final Parcelable.Creator<TransportModel> CREATOR = new TransportModelCreator();

    public TransportModel(Parcel in) {
        super(in);
    }
}
