package app.core

/** Told when the KSN discovery segment changes. */
interface SegmentInfoListener {
    fun notifyListener(oldSegmentInfo: SegmentInfo?, newSegmentInfo: SegmentInfo?)
}
