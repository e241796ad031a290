/*
 * Immutable holder that pairs a work spec id with its progress data.
 */
package app.core

public class WorkProgress(
    public val workSpecId: String,
    public val progress: WorkData,
)
