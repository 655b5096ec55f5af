/*
 * An online exam entry: just the parcelled id and title of TitledModel, with a Creator supplied
 * from app.models.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.models.OnlineExamsModelCreator;

public class OnlineExamsModel extends TitledModel {
    public static final Parcelable.Creator<OnlineExamsModel> CREATOR = new OnlineExamsModelCreator();

    public OnlineExamsModel(Parcel in) {
        super(in);
    }
}
