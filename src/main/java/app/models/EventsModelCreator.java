/*
 * Parcelable.Creator that recreates EventsModel from a Parcel through its constructor and supplies
 * arrays of the given size.
 */
package app.models;

import android.os.Parcel;

import com.solutionsbricks.eduopus.models.EventsModel;

public final class EventsModelCreator implements android.os.Parcelable.Creator<EventsModel> {
    @Override
    public EventsModel createFromParcel(Parcel source) {
        return new EventsModel(source);
    }

    @Override
    public EventsModel[] newArray(int size) {
        return new EventsModel[size];
    }
}
