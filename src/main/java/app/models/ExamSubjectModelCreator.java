/*
 * Parcelable.Creator for ExamSubjectModel. Each parcel is handed to the model's Parcel
 * constructor, and newArray returns an array of the requested length.
 */
package app.models;

import android.os.Parcel;

import com.solutionsbricks.eduopus.models.ExamSubjectModel;

public final class ExamSubjectModelCreator implements android.os.Parcelable.Creator<ExamSubjectModel> {
    @Override
    public ExamSubjectModel createFromParcel(Parcel source) {
        return new ExamSubjectModel(source);
    }

    @Override
    public ExamSubjectModel[] newArray(int size) {
        return new ExamSubjectModel[size];
    }
}
