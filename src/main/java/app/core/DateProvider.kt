package app.core

import java.util.Date

/**
 * The current time, for what records when it happened.
 */
interface DateProvider {
    fun now(): Date
}
