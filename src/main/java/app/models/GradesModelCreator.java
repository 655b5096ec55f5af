/*
 * Parcelable.Creator for GradesModel. It unparcels through the model's constructor and creates
 * typed arrays of the requested size.
 */
package app.models;

import android.os.Parcel;

import com.solutionsbricks.eduopus.models.GradesModel;

public final class GradesModelCreator implements android.os.Parcelable.Creator<GradesModel> {
    @Override
    public GradesModel createFromParcel(Parcel source) {
        return new GradesModel(source);
    }

    @Override
    public GradesModel[] newArray(int size) {
        return new GradesModel[size];
    }
}
