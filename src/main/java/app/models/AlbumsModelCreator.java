/*
 * Parcelable.Creator that rebuilds AlbumsModel through its Parcel constructor and allocates
 * AlbumsModel arrays of the requested size.
 */
package app.models;

import android.os.Parcel;

import com.solutionsbricks.eduopus.models.AlbumsModel;

public final class AlbumsModelCreator implements android.os.Parcelable.Creator<AlbumsModel> {
    @Override
    public AlbumsModel createFromParcel(Parcel source) {
        return new AlbumsModel(source);
    }

    @Override
    public AlbumsModel[] newArray(int size) {
        return new AlbumsModel[size];
    }
}
