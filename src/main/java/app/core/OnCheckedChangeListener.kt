package app.core

import com.dorrarex.uikit2.widget.segmented.UikitSegmentedButton

/** Told each time a segmented button's checked state is set. */
fun interface OnCheckedChangeListener {
    fun onCheckedChanged(button: UikitSegmentedButton, isChecked: Boolean)
}
