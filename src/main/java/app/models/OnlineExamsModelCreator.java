/*
 * Parcelable.Creator for OnlineExamsModel. Each parcel goes to the model's Parcel constructor, and
 * newArray allocates an array of the requested length.
 */
package app.models;

import android.os.Parcel;

import com.solutionsbricks.eduopus.models.OnlineExamsModel;

public final class OnlineExamsModelCreator implements android.os.Parcelable.Creator<OnlineExamsModel> {
    @Override
    public OnlineExamsModel createFromParcel(Parcel source) {
        return new OnlineExamsModel(source);
    }

    @Override
    public OnlineExamsModel[] newArray(int size) {
        return new OnlineExamsModel[size];
    }
}
