/*
 * Picks how selection handle positions are computed by the kind set at construction. Kind 0
 * anchors each handle at its raw offset within its own selectable info. Kinds 1 to 3 pass the
 * snapshot through helper calls. Any other kind starts from the previous selection and moves only
 * the handle being dragged.
 */
package app.core

import androidx.compose.foundation.text.selection.CrossStatus
import androidx.compose.foundation.text.selection.a

class SelectionHandlesCalculator(val kind: Int) : SelectionHandleStrategy {
    fun computeHandles(snapshot: SelectionSnapshot): SelectionHandles = when (kind) {
        0 -> SelectionHandles(
            startHandlePosition = snapshot.startInfo().anchorForOffset(snapshot.startInfo().rawStartHandleOffset), 
            endHandlePosition = snapshot.endInfo().anchorForOffset(snapshot.endInfo().rawEndHandleOffset), 
            isHandlesCrossed = snapshot.crossStatus() == CrossStatus.CROSSED)
        1 -> a.n(ColorTools.UNADJUSTED.computeHandles(snapshot), snapshot)
        2 -> a.g(snapshot, ColorUtils.PRIMARY_BOUNDARY)
        3 -> a.g(snapshot, ColorUtils.SECONDARY_BOUNDARY)
        else -> {
            // With no previous selection, the WITHOUT_PREVIOUS strategy computes the result
            // instead.
            val previous = snapshot.previousSelection() ?: return ColorTools.WITHOUT_PREVIOUS.computeHandles(snapshot)
            var handles = previous
            val oldStart = previous.startHandlePosition
            val oldEnd = previous.endHandlePosition
            val updated: HandlePosition
            val replaced: HandlePosition
            val start: HandlePosition
            val end: HandlePosition
            // Only the handle being dragged is moved; the other keeps its previous position
            if (snapshot.isStartHandle()) {
                updated = a.h(snapshot, snapshot.startInfo(), oldStart)
                replaced = oldStart
                start = updated
                end = oldEnd
            } else {
                updated = a.h(snapshot, snapshot.endInfo(), oldEnd)
                replaced = oldEnd
                start = oldStart
                end = updated
            }
            // If the dragged handle's position did not change, the previous handles are returned
            // as they are. Otherwise a new set is built from the new start and end.
            if (updated != replaced) {
                // Handles count as crossed when the snapshot reports CROSSED, or when it reports
                // COLLAPSED and the start offset exceeds the end offset, for example start 8 and
                // end 5.
                val crossed = snapshot.crossStatus() == CrossStatus.CROSSED ||
                    (snapshot.crossStatus() == CrossStatus.COLLAPSED && start.offset > end.offset)
                handles = a.n(
                    SelectionHandles(startHandlePosition = start, endHandlePosition = end, isHandlesCrossed = crossed), snapshot)
            }
            handles
        }
    }
}
