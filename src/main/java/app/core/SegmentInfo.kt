/*
 * Pairs a segment name with a flag saying whether to notify the user.
 */
package app.core

data class SegmentInfo(
    val segmentName: String,
    val needToNotifyUser: Boolean,
)
