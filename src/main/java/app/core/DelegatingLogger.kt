package app.core

/** Ktor's client log, written to the app's log. */
class BasicLogger : io.ktor.client.plugins.logging.Logger {
    override fun log(message: String) = Logger.d("[Network]", message)
}

/** Ktor's client log, passed on to [delegate]. */
class DelegatingLogger(private val delegate: io.ktor.client.plugins.logging.Logger) : io.ktor.client.plugins.logging.Logger {
    override fun log(message: String) = delegate.log(message)
}
