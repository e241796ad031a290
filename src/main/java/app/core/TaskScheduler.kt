package app.core

/** Schedules the periodic analytics work (AnalyticsScheduler). */
interface TaskScheduler {
    fun scheduleAnalytics()
}
