/*
 * Wraps the view-based UikitSegmentedGroup for Compose through AndroidView, at full width and 40dp
 * height. Items come from running content through SegmentsScope on each composition. The selection
 * lives in a saveable SegmentsState: the view's listener writes to it, and update pushes it back
 * to the view.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.dorrarex.uikit2.widget.segmented.UikitSegmentedGroup
import app.core.SegmentsScope

@Composable
public fun Segments(
    modifier: Modifier = Modifier,
    state: SegmentsState = rememberSegmentedState(),
    multiple: Boolean = false,
    content: SegmentsScope.() -> Unit,
) {

    // The items are rebuilt on every composition; the view reads the latest ones
    val latestVisibleItems by rememberUpdatedState(SegmentsScope(content).items)

    AndroidView(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp),
        factory = { context: Context ->
            UikitSegmentedGroup(context).apply {
                // This is read only when the view is created.
                setMultiple(multiple)
                // Writing to the state triggers recomposition, so update repopulates the view with
                // the new selection.
                setOnSelectionChangeListener { _, values ->
                    state.selectedValues = values.toSet()
                }
                populate(latestVisibleItems, state.selectedValues)
            }
        },
        update = { uikitSegmentedGroup ->
            uikitSegmentedGroup.populate(latestVisibleItems, state.selectedValues)
        },
    )
}

@Composable
public fun rememberSegmentedState(
    initialSelectedValues: Set<String> = emptySet(),
): SegmentsState = rememberSaveable(saver = SegmentsState.Saver) {
    // This runs only when no saved list was restored; otherwise Saver rebuilds the state from the
    // saved strings.
    SegmentsState(initialSelectedValues)
}
