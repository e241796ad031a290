/*
 * Reacts to a segmented button being checked or unchecked by updating its group's set of selected
 * values and passing that set to the group's listener. In single-select groups it first unchecks
 * every other button and clears the set. updatingSelection stays true meanwhile, so callbacks
 * fired by those unchecks return early.
 */
package app.core

import com.dorrarex.platform.components.uikit.compose.widgets.SegmentedGroupHandler
import com.dorrarex.uikit2.widget.segmented.UikitSegmentedButton
import com.dorrarex.uikit2.widget.segmented.UikitSegmentedGroup

class SegmentedButtonChecker(val group: UikitSegmentedGroup) : CheckChangeCallback, ButtonCheckMarker {
    override fun onButtonChecked(button: UikitSegmentedButton, checked: Boolean) {
        val value = button.value

        if (group.updatingSelection || value.isNullOrBlank()) return

        group.updatingSelection = true

        val isMultiSS = group.isMultiSS
        val usedValues = group.selectedValues

        if (!isMultiSS) {
            for (i in 0 until group.childCount) {
                val child = group.getChildAt(i)
                if (child != button && child is UikitSegmentedButton) {
                    child.setChecked(false)
                }
            }
            usedValues.clear()
        }
        group.updatingSelection = false

        // In single-select mode the set was just cleared, so checking leaves exactly this one
        // value.
        if (checked) {
            usedValues.add(value)
        } else {
            usedValues.remove(value)
        }

        val listener = group.onSelectionChangeListener
        if (listener != null) {
            (listener as SegmentedGroupHandler).updateSegments(group, usedValues)
        }
    }
}
