/*
 * A news board entry holding only the id and title that TitledModel reads from and writes to a
 * parcel.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.models.NewsBoardModelCreator;

public class NewsBoardModel extends TitledModel {
    public static final Parcelable.Creator<NewsBoardModel> CREATOR = new NewsBoardModelCreator();

    public NewsBoardModel(Parcel in) {
        super(in);
    }
}
