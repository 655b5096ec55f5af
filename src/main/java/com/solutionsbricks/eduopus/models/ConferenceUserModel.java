/*
 * A Parcelable model that hands its Parcel to TitledModel. Android rebuilds instances through
 * CREATOR, a ConferenceUserModelCreator.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.models.ConferenceUserModelCreator;

public class ConferenceUserModel extends TitledModel {
    public static final Parcelable.Creator<ConferenceUserModel> CREATOR = new ConferenceUserModelCreator();

    public ConferenceUserModel(Parcel in) {
        super(in);
    }
}
