/*
 * Holds a log tag taken from the auth view model's simple class name; the !! throws if that name
 * is null.
 */
package app.core

object LogTags {
    val LOG_TAG = YandexAuthViewModel::class.simpleName!!
}
