package app.core

/**
 * Joins a text and a number without a separator, as the notification ids are built ("user" and 42
 * give "user42").
 */
object StringBuilderUtils {
    fun concat(prefix: String, value: Long): String = StringBuilder(prefix).append(value).toString()

    fun concat3Strings(first: String, second: String, third: String): String =
        StringBuilder(first).append(second).append(third).toString()
}
