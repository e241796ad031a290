/*
 * Small helpers for creating, cancelling, running and checking coroutine scopes, each keyed on the
 * Job in the scope's context.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.coroutineScope

object CoroutineScopeHelper {
    fun createScope(context: CoroutineContext): CoroutineScope {
        return CoroutineScope(
            if (context[Job] == null) {
                context + Job()
            } else {
                context
            },
        )
    }

    fun cancelScope(scope: CoroutineScope, cause: CancellationException?) {
        val job = scope.coroutineContext[Job] ?: error("Scope cannot be cancelled because it does not have a job: $scope")
        job.cancel(cause)
    }

    suspend fun runScoped(
        action: suspend CoroutineScope.() -> Any?,
    ): Any? {
        return coroutineScope(action)
    }

    fun isScopeActive(scope: CoroutineScope): Boolean {
        // A scope without a Job counts as active.
        return scope.coroutineContext[Job]?.isActive ?: true
    }
}
