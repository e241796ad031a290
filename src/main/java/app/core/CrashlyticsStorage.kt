package app.core

/**
 * Keeps the custom keys the crash reports carry.
 */
interface CrashlyticsStorage
