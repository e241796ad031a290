/*
 * Rebuilds a KLRatingBar.SavedState by passing the parcel to its constructor, then reads one int
 * as the rating, or uses 0 for a null parcel.
 */
package com.dorrarex.uikit2.components.rateus;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        KLRatingBar.SavedState savedState = new KLRatingBar.SavedState(parcel);
        savedState.rating = parcel == null ? 0 : parcel.readInt();
        return savedState;
    }

    @Override
    public final Object[] newArray(int size) {
        return new KLRatingBar.SavedState[size];
    }
}
