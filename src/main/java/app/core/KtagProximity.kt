package app.core

/**
 * Whether a tag is near the phone now: heard by the scan, connected, or either ([isActive]).
 */
data class KtagProximity(val isNear: Boolean, val isConnected: Boolean = false) {
    val isActive: Boolean get() = isNear || isConnected
}
