package app.core

/**
 * A row of one of the two notification tables.
 */
sealed interface NotificationRecord
