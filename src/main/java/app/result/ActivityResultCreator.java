package app.result;

import android.os.Parcel;
import android.os.Parcelable;

import app.result.ActivityResult;

/** The app's Parcelable creator, by kind; kind 12 (the only one built) makes ActivityResult. */
public final class ActivityResultCreator implements Parcelable.Creator<ActivityResult> {
    public final int kind;

    public ActivityResultCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ActivityResult createFromParcel(Parcel parcel) {
        return new ActivityResult(parcel);
    }

    @Override
    public ActivityResult[] newArray(int size) {
        return new ActivityResult[size];
    }
}
