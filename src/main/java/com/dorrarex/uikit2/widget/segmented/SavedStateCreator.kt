package com.dorrarex.uikit2.widget.segmented

import android.os.Parcel
import android.os.Parcelable

/** Reads a segmented group's saved selection back in the order `SavedState.writeToParcel` wrote it: count, values. */
class SavedStateCreator : Parcelable.Creator<UikitSegmentedGroup.SavedState> {
    override fun createFromParcel(parcel: Parcel): UikitSegmentedGroup.SavedState {
        val state = UikitSegmentedGroup.SavedState(parcel)
        val count = parcel.readInt()
        state.selectedValues = parcel.createStringArray() ?: Array(count) { "" }
        return state
    }

    override fun newArray(size: Int): Array<UikitSegmentedGroup.SavedState?> = arrayOfNulls(size)
}
