/*
 * Parcelable.Creator that rebuilds ExamsModel through its Parcel constructor and allocates
 * ExamsModel arrays of the given size.
 */
package app.models;

import android.os.Parcel;

import com.solutionsbricks.eduopus.models.ExamsModel;

public final class ExamsModelCreator implements android.os.Parcelable.Creator<ExamsModel> {
    @Override
    public ExamsModel createFromParcel(Parcel source) {
        return new ExamsModel(source);
    }

    @Override
    public ExamsModel[] newArray(int size) {
        return new ExamsModel[size];
    }
}
