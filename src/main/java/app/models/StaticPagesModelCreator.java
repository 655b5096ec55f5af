/*
 * Parcelable.Creator that recreates StaticPagesModel from a Parcel through its constructor and
 * allocates StaticPagesModel arrays of the requested size.
 */
package app.models;

import android.os.Parcel;

import com.solutionsbricks.eduopus.models.StaticPagesModel;

public final class StaticPagesModelCreator implements android.os.Parcelable.Creator<StaticPagesModel> {
    @Override
    public StaticPagesModel createFromParcel(Parcel source) {
        return new StaticPagesModel(source);
    }

    @Override
    public StaticPagesModel[] newArray(int size) {
        return new StaticPagesModel[size];
    }
}
