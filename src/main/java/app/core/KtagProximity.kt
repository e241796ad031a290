package app.core

/**
 * Whether a tag is near the phone now (heard or connected).
 */
data class KtagProximity(val isActive: Boolean)
