package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue

/**
 * A state object that holds the currently selected values inside a [Segments] composable.
 *
 * @param initialSelectedValues Defines which values should be initially selected by default.
 */
public class SegmentsState(
    initialSelectedValues: Set<String>,
) {

    /**
     * Assign a new set to change the selection: the set is read-only and replacing it notifies
     * readers.
     */
    public var selectedValues: Set<String> by mutableStateOf(initialSelectedValues)

    internal companion object {
        // Saved as a list of strings, which the saved state can hold, then turned back into a set.
        val Saver = listSaver<SegmentsState, String>(
            save = { state ->
                state.selectedValues.toList()
            },
            restore = { selectedValues ->
                SegmentsState(selectedValues.toSet())
            },
        )
    }

}
