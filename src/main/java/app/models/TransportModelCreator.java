/*
 * Parcelable.Creator for TransportModel. It delegates unparcelling to the model's Parcel
 * constructor and allocates arrays of the requested size.
 */
package app.models;

import android.os.Parcel;

import com.solutionsbricks.eduopus.models.TransportModel;

public final class TransportModelCreator implements android.os.Parcelable.Creator<TransportModel> {
    @Override
    public TransportModel createFromParcel(Parcel source) {
        return new TransportModel(source);
    }

    @Override
    public TransportModel[] newArray(int size) {
        return new TransportModel[size];
    }
}
