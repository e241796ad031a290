/*
 * Holds the shared log tag, built by LogHolder.tagWithPrefix from "ConstraintTracker".
 */
package app.core

abstract class ConstraintTrackerTags {
    companion object {
        val TAG: String = LogHolder.tagWithPrefix("ConstraintTracker")
    }
}
