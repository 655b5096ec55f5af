/*
 * A Parcelable model that hands its Parcel to TitledModel. Android rebuilds instances through
 * CREATOR, an AttendanceStatModelCreator.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.models.AttendanceStatModelCreator;

public class AttendanceStatModel extends TitledModel {
    public static final Parcelable.Creator<AttendanceStatModel> CREATOR = new AttendanceStatModelCreator();

    public AttendanceStatModel(Parcel in) {
        super(in);
    }
}
