/*
 * Holds a DateFormatterImpl owner as a no-argument function yielding SimpleDateFormat.
 */
package com.torvodor.utils.date

import app.core.DateFormatterImpl
import java.text.SimpleDateFormat

internal class TimeFormatterLambda(private val owner: DateFormatterImpl) : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat = throw NullPointerException()
}
