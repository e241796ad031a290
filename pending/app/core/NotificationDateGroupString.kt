package app.core

/**
 * Группа уведомлений с датой в формате String
 */
internal data class NotificationDateGroupString(val date: String) : NotificationDateGroup
