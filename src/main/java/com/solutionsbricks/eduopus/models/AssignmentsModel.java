/*
 * A Parcelable model that hands its Parcel to TitledModel. Android rebuilds instances through
 * CREATOR, an AssignmentsModelCreator.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.models.AssignmentsModelCreator;

public class AssignmentsModel extends TitledModel {
    public static final Parcelable.Creator<AssignmentsModel> CREATOR = new AssignmentsModelCreator();

    public AssignmentsModel(Parcel in) {
        super(in);
    }
}
