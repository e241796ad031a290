package app.core

import javax.inject.Provider

/**
 * Thrown by a binding of the application's component (AppComponent) whose class the app does not
 * hold (it waits in pending/): the graph asks for it by name only. Each use names the class.
 */
class MissingClassException(className: String) : IllegalStateException("$className is missing from the app (pending/)") {
    companion object {
        /** A provider of the component whose class the app does not hold: it throws when asked. */
        @JvmStatic
        fun provider(className: String): Provider<Any> = Provider { throw MissingClassException(className) }

        /** Runs [start] unless a class that it needs is missing: then the app goes on without it. */
        inline fun unlessMissing(start: () -> Unit) = try { start() } catch (e: MissingClassException) { log("Init_", e.message.orEmpty(), null) }
    }
}
