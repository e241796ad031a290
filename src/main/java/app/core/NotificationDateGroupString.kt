package app.core

/**
 * Группа уведомлений с датой в формате String
 */
data class NotificationDateGroupString(val date: String) : NotificationListItem
