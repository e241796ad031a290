/*
 * Resumes a suspended continuation from lifecycle events. On the event that
 * LifecycleEventMapper.upTo gives for minState, it detaches and resumes with block's result or
 * thrown exception. On ON_DESTROY it detaches and fails with LifecycleDestroyedException, and it
 * ignores other events.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleDestroyedException
import kotlin.coroutines.resumeWithException

class ResumeOnStateObserver(
    private val minState: Lifecycle.State,
    private val lifecycle: ObservableLifecycle,
    private val continuation: CancellableContinuation,
    private val block: () -> Any?,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val targetEvent: Lifecycle.Event? = LifecycleEventMapper.upTo(minState)
        when {
            event == targetEvent -> {
                // Detaching before resuming keeps a later event from resuming the same
                // continuation a second time.
                lifecycle.removeObserver(this)
                continuation.resumeWith(
                    runCatching(block)
                )
            }

            (event == Lifecycle.Event.ON_DESTROY) -> {
                lifecycle.removeObserver(this)
                continuation.resumeWithException(LifecycleDestroyedException())
            }
        }
    }
}
