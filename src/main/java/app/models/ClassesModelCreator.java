/*
 * Parcelable.Creator for ClassesModel. It passes the Parcel and null as the constructor's second
 * argument, and builds arrays of the requested size.
 */
package app.models;

import android.os.Parcel;

import com.solutionsbricks.eduopus.models.ClassesModel;

public final class ClassesModelCreator implements android.os.Parcelable.Creator<ClassesModel> {
    @Override
    public ClassesModel createFromParcel(Parcel source) {
        return new ClassesModel(source, null);
    }

    @Override
    public ClassesModel[] newArray(int size) {
        return new ClassesModel[size];
    }
}
