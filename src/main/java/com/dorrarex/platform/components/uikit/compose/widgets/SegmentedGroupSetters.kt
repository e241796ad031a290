package com.dorrarex.platform.components.uikit.compose.widgets

import app.core.OnSelectionChangeListener
import com.dorrarex.uikit2.widget.segmented.UikitSegmentedGroup

// The setters `Segments` calls on the group by their Java names (the group's properties are Kotlin's).
internal fun UikitSegmentedGroup.setMultiple(multiple: Boolean) {
    this.multiple = multiple
}

internal fun UikitSegmentedGroup.setOnSelectionChangeListener(listener: OnSelectionChangeListener) {
    onSelectionChangeListener = listener
}
