package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.SupervisorJob

/** The context of a long-lived scope: a failing child does not cancel the others. */
object CoroutineContextFactory {
    fun create(): CoroutineContext = SupervisorJob()
}
