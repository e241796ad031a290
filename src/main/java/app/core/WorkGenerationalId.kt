package app.core

/**
 * Identifies a work spec together with its generation.
 */
public data class WorkGenerationalId(
    public val workSpecId: String,
    public val generation: Int,
)
