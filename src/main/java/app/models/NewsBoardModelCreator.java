/*
 * Parcelable.Creator that rebuilds NewsBoardModel through its Parcel constructor and supplies
 * NewsBoardModel arrays of the given size.
 */
package app.models;

import android.os.Parcel;

import com.solutionsbricks.eduopus.models.NewsBoardModel;

public final class NewsBoardModelCreator implements android.os.Parcelable.Creator<NewsBoardModel> {
    @Override
    public NewsBoardModel createFromParcel(Parcel source) {
        return new NewsBoardModel(source);
    }

    @Override
    public NewsBoardModel[] newArray(int size) {
        return new NewsBoardModel[size];
    }
}
