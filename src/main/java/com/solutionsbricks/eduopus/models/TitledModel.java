/*
 * Base for the parcelable models whose only data is an integer id and a string title. Subclasses
 * add nothing but a CREATOR and a constructor that hands the parcel up here.
 */
package com.solutionsbricks.eduopus.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What every model here holds, an id and a title, written to a parcel in that order and read
 * back in the same order by each model's Parcel constructor.
 */
public abstract class TitledModel implements Parcelable {
    public int id;
    public String title;

    protected TitledModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only an int and a string, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
    }
}
