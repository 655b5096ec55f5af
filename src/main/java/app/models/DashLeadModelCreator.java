/*
 * Parcelable.Creator for DashLeadModel. It builds each instance with the model's Parcel
 * constructor and allocates arrays of the requested size.
 */
package app.models;

import android.os.Parcel;

import com.solutionsbricks.eduopus.models.DashLeadModel;

public final class DashLeadModelCreator implements android.os.Parcelable.Creator<DashLeadModel> {
    @Override
    public DashLeadModel createFromParcel(Parcel source) {
        return new DashLeadModel(source);
    }

    @Override
    public DashLeadModel[] newArray(int size) {
        return new DashLeadModel[size];
    }
}
