/*
 * Parcelable.Creator that recreates ConferenceModel from a Parcel through its constructor and
 * returns ConferenceModel arrays of the requested size.
 */
package app.models;

import android.os.Parcel;

import com.solutionsbricks.eduopus.models.ConferenceModel;

public final class ConferenceModelCreator implements android.os.Parcelable.Creator<ConferenceModel> {
    @Override
    public ConferenceModel createFromParcel(Parcel source) {
        return new ConferenceModel(source);
    }

    @Override
    public ConferenceModel[] newArray(int size) {
        return new ConferenceModel[size];
    }
}
