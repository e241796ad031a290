package app.core

import java.util.Date

/** The device's clock. */
class DateProviderImpl : DateProvider {
    override fun now(): Date = Date()
}
