/*
 * Parcelable.Creator for SubjectsModel. It builds instances with the model's Parcel constructor
 * and returns arrays of the requested length.
 */
package app.models;

import android.os.Parcel;

import com.solutionsbricks.eduopus.models.SubjectsModel;

public final class SubjectsModelCreator implements android.os.Parcelable.Creator<SubjectsModel> {
    @Override
    public SubjectsModel createFromParcel(Parcel source) {
        return new SubjectsModel(source);
    }

    @Override
    public SubjectsModel[] newArray(int size) {
        return new SubjectsModel[size];
    }
}
