/*
 * Parcelable.Creator that restores HomeworkModel from a Parcel through its constructor and returns
 * sized HomeworkModel arrays.
 */
package app.models;

import android.os.Parcel;

import com.solutionsbricks.eduopus.models.HomeworkModel;

public final class HomeworkModelCreator implements android.os.Parcelable.Creator<HomeworkModel> {
    @Override
    public HomeworkModel createFromParcel(Parcel source) {
        return new HomeworkModel(source);
    }

    @Override
    public HomeworkModel[] newArray(int size) {
        return new HomeworkModel[size];
    }
}
