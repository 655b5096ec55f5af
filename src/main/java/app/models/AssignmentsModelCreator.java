/*
 * Parcelable.Creator for AssignmentsModel. It delegates unparcelling to the model's Parcel
 * constructor and creates typed arrays of the given size.
 */
package app.models;

import android.os.Parcel;

import com.solutionsbricks.eduopus.models.AssignmentsModel;

public final class AssignmentsModelCreator implements android.os.Parcelable.Creator<AssignmentsModel> {
    @Override
    public AssignmentsModel createFromParcel(Parcel source) {
        return new AssignmentsModel(source);
    }

    @Override
    public AssignmentsModel[] newArray(int size) {
        return new AssignmentsModel[size];
    }
}
