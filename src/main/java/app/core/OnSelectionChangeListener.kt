package app.core

import com.dorrarex.uikit2.widget.segmented.UikitSegmentedGroup

/** Told the values of the checked buttons each time a segmented group's selection is set. */
fun interface OnSelectionChangeListener {
    fun onSelectionChanged(group: UikitSegmentedGroup, selectedValues: Set<String>)
}
