/*
 * A Parcelable model that hands its Parcel to TitledModel. Android rebuilds it through CREATOR, a
 * DashLeadModelCreator.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

import app.models.DashLeadModelCreator;

public class DashLeadModel extends TitledModel {
    public static final Parcelable.Creator<DashLeadModel> CREATOR = new DashLeadModelCreator();

    public DashLeadModel(Parcel in) {
        super(in);
    }
}
