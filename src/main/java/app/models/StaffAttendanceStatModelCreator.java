/*
 * Parcelable.Creator for StaffAttendanceStatModel. It delegates to the model's Parcel constructor
 * and creates typed arrays of the given size.
 */
package app.models;

import android.os.Parcel;

import com.solutionsbricks.eduopus.models.StaffAttendanceStatModel;

public final class StaffAttendanceStatModelCreator implements android.os.Parcelable.Creator<StaffAttendanceStatModel> {
    @Override
    public StaffAttendanceStatModel createFromParcel(Parcel source) {
        return new StaffAttendanceStatModel(source);
    }

    @Override
    public StaffAttendanceStatModel[] newArray(int size) {
        return new StaffAttendanceStatModel[size];
    }
}
