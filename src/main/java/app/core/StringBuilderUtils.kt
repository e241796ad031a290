package app.core

/**
 * Joins a text and a number without a separator, as the notification ids are built ("user" and 42
 * give "user42").
 */
object StringBuilderUtils {
    fun concat(prefix: String, value: Long): String = StringBuilder(prefix).append(value).toString()
}
