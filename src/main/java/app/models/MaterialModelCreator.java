/*
 * Parcelable.Creator for MaterialModel. It delegates to the model's Parcel constructor and
 * allocates MaterialModel arrays of the requested size.
 */
package app.models;

import android.os.Parcel;

import com.solutionsbricks.eduopus.models.MaterialModel;

public final class MaterialModelCreator implements android.os.Parcelable.Creator<MaterialModel> {
    @Override
    public MaterialModel createFromParcel(Parcel source) {
        return new MaterialModel(source);
    }

    @Override
    public MaterialModel[] newArray(int size) {
        return new MaterialModel[size];
    }
}
