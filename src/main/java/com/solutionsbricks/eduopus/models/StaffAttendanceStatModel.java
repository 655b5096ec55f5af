/*
 * A staff attendance statistic entry that holds nothing beyond TitledModel's id and title,
 * parcelled through a Creator from app.models.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.models.StaffAttendanceStatModelCreator;

public class StaffAttendanceStatModel extends TitledModel {
    public static final Parcelable.Creator<StaffAttendanceStatModel> CREATOR = new StaffAttendanceStatModelCreator();

    public StaffAttendanceStatModel(Parcel in) {
        super(in);
    }
}
