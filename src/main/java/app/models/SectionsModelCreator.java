/*
 * Parcelable.Creator for SectionsModel. It unparcels through the model's constructor and allocates
 * SectionsModel arrays of the requested size.
 */
package app.models;

import android.os.Parcel;

import com.solutionsbricks.eduopus.models.SectionsModel;

public final class SectionsModelCreator implements android.os.Parcelable.Creator<SectionsModel> {
    @Override
    public SectionsModel createFromParcel(Parcel source) {
        return new SectionsModel(source);
    }

    @Override
    public SectionsModel[] newArray(int size) {
        return new SectionsModel[size];
    }
}
