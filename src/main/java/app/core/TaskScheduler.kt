package app.core

/** Schedules the app's periodic analytics work (AnalyticsScheduler; the main screen's analytics forward to it). */
interface TaskScheduler {
    fun scheduleAnalytics()
}
