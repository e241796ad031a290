/*
 * Base for view models that run coroutines on the immediate main dispatcher and take their
 * creation context from a holder, throwing when none is present.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import ru.drabeno.core.decompose.components.WrongViewModelUsageException

abstract class ViewModelBase {
    /**
     * The base class is initialized before its subclasses, so scope already exists when subclass
     * properties call stateIn.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate)

    // The context left in the holder by the creating code is taken once and cleared
    val stateKeeper = ViewModelContextHolder.current.let { context ->
        if (context == null) {
            throw WrongViewModelUsageException()
        }
        ViewModelContextHolder.current = null
        context
    }

    /**
     * Binds stateIn to this scope, so callers give only the initial value and the start policy.
     */
    fun <T> Flow<T>.stateIn(initialValue: T, started: SharingStarted): StateFlow<T> =
        stateIn(scope, started, initialValue)
}
