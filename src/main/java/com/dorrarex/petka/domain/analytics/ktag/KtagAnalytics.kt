package com.dorrarex.petka.domain.analytics.ktag

/**
 * The tag analytics the detection sender counts into: detections sent to the tracker and
 * detections dropped as too old, until the next statistics report.
 */
interface KtagAnalytics {
    val statistics: Statistics

    class Statistics {
        @Volatile
        var submittedDetectionsCount: Int = 0

        @Volatile
        var expiredDetectionsCount: Int = 0
    }
}
