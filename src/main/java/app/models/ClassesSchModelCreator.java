/*
 * Parcelable.Creator for ClassesSchModel. It unparcels through the constructor with null as its
 * second argument and allocates arrays of the given size.
 */
package app.models;

import android.os.Parcel;

import com.solutionsbricks.eduopus.models.ClassesSchModel;

public final class ClassesSchModelCreator implements android.os.Parcelable.Creator<ClassesSchModel> {
    @Override
    public ClassesSchModel createFromParcel(Parcel source) {
        return new ClassesSchModel(source, null);
    }

    @Override
    public ClassesSchModel[] newArray(int size) {
        return new ClassesSchModel[size];
    }
}
