/*
 * Parcelable.Creator for ConferenceUserModel. It delegates unparcelling to the model's Parcel
 * constructor and allocates typed arrays of the given size.
 */
package app.models;

import android.os.Parcel;

import com.solutionsbricks.eduopus.models.ConferenceUserModel;

public final class ConferenceUserModelCreator implements android.os.Parcelable.Creator<ConferenceUserModel> {
    @Override
    public ConferenceUserModel createFromParcel(Parcel source) {
        return new ConferenceUserModel(source);
    }

    @Override
    public ConferenceUserModel[] newArray(int size) {
        return new ConferenceUserModel[size];
    }
}
