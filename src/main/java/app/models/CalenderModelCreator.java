/*
 * Parcelable.Creator that restores CalenderModel from a Parcel through its constructor and
 * supplies sized CalenderModel arrays.
 */
package app.models;

import android.os.Parcel;

import com.solutionsbricks.eduopus.models.CalenderModel;

public final class CalenderModelCreator implements android.os.Parcelable.Creator<CalenderModel> {
    @Override
    public CalenderModel createFromParcel(Parcel source) {
        return new CalenderModel(source);
    }

    @Override
    public CalenderModel[] newArray(int size) {
        return new CalenderModel[size];
    }
}
