/*
 * Parcelable.Creator for AttendanceStatModel. Each parcel is handed to the model's Parcel
 * constructor, and newArray returns an array of the requested length.
 */
package app.models;

import android.os.Parcel;

import com.solutionsbricks.eduopus.models.AttendanceStatModel;

public final class AttendanceStatModelCreator implements android.os.Parcelable.Creator<AttendanceStatModel> {
    @Override
    public AttendanceStatModel createFromParcel(Parcel source) {
        return new AttendanceStatModel(source);
    }

    @Override
    public AttendanceStatModel[] newArray(int size) {
        return new AttendanceStatModel[size];
    }
}
