/*
 * Gives NotificationItem2 the shorter name Notification; both mean the same type.
 */
package app.core

typealias Notification = NotificationItem2
