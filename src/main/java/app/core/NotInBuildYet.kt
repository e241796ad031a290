package app.core

import javax.inject.Provider

/**
 * Thrown by a binding of the application's component (AppComponent) whose class still waits in
 * pending/ (not in the build yet): the graph asks for it by name only. Each use names the class.
 */
class NotInBuildYet(className: String) : IllegalStateException("$className is not in the build yet (pending/)") {
    companion object {
        /** A provider of the component whose class waits in pending/: it throws when asked. */
        @JvmStatic
        fun provider(className: String): Provider<Any> = Provider { throw NotInBuildYet(className) }

        /** Runs [start] unless what it needs waits in pending/: then the app starts without it. */
        inline fun unlessPending(start: () -> Unit) = try { start() } catch (e: NotInBuildYet) { log("Init_", e.message.orEmpty(), null) }
    }
}
