/*
 * Caches TargetMarker's simple class name as a static constant for reuse.
 */
package app.core

abstract class ClassNames {
    companion object {
        @JvmField
        val targetMarkerName: String = TargetMarker::class.simpleName!!
    }
}
