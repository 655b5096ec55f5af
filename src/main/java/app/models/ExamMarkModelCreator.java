/*
 * Parcelable.Creator for ExamMarkModel. It delegates to the model's Parcel constructor and
 * allocates ExamMarkModel arrays of the requested size.
 */
package app.models;

import android.os.Parcel;

import com.solutionsbricks.eduopus.models.ExamMarkModel;

public final class ExamMarkModelCreator implements android.os.Parcelable.Creator<ExamMarkModel> {
    @Override
    public ExamMarkModel createFromParcel(Parcel source) {
        return new ExamMarkModel(source);
    }

    @Override
    public ExamMarkModel[] newArray(int size) {
        return new ExamMarkModel[size];
    }
}
