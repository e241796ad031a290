/*
 * Rebuilds GdprCheckView.SavedState from a parcel: the SavedState constructor reads the base
 * state, then one byte gives the checked flag.
 */
package com.dorrarex.uikit2.components.gdpr;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator<GdprCheckView.SavedState> {
    @Override
    public final GdprCheckView.SavedState createFromParcel(Parcel in) {
        GdprCheckView.SavedState state = new GdprCheckView.SavedState(in);
        // Only a byte of 1 counts as checked.
        state.checked = in.readByte() == 1;
        return state;
    }

    @Override
    public final GdprCheckView.SavedState[] newArray(int size) {
        return new GdprCheckView.SavedState[size];
    }
}
