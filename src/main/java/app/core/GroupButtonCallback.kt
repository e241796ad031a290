package app.core

import androidx.core.view.children
import com.dorrarex.uikit2.widget.segmented.UikitSegmentedButton
import com.dorrarex.uikit2.widget.segmented.UikitSegmentedGroup

/**
 * A segmented group's answer to its buttons: the group they ask before toggling, and the listener that turns a
 * button's checked state into the group's selection (single-choice groups uncheck the other buttons).
 */
class GroupButtonCallback(val group: UikitSegmentedGroup) : RequestToggleHandler, OnCheckedChangeListener {

    override fun onCheckedChanged(button: UikitSegmentedButton, isChecked: Boolean) {
        val value = button.value
        // The group's own changes (populate, the selection setter, the unchecking below) come back here: ignored.
        if (group.updatingSelection || value.isNullOrBlank()) return
        group.updatingSelection = true
        val values = LinkedHashSet(group.selectedValues)
        if (!group.multiple) {
            group.children.forEach { if (it != button && it is UikitSegmentedButton) it.isChecked = false }
            values.clear()
        }
        if (isChecked) values.add(value) else values.remove(value)
        group.selectedValues = values
        group.updatingSelection = false
    }
}
