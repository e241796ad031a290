/*
 * Passes one result from a producer to one suspended waiter, whichever arrives first. The state is
 * null when idle, the parked Continuation after awaitImpl, or the pending result when resumeWith
 * comes first. Each change is a compare-and-set that is retried on a race. A cancellation handler
 * is kept for the waiter's Job, and cancel or cancelFromJob fail the waiter.
 */
package app.core

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Job

class CancellableReusableContinuation : Continuation<Any?> {
	@Volatile
	private var state: Any? = null
	@Volatile
	private var jobCancellationHandler: Any? = null

	override val context: CoroutineContext get() = (state as? Continuation<*>)?.context ?: EmptyCoroutineContext

	override fun resumeWith(result: Result<Any?>) {
		while (true) {
			val state = state
			val newState: Any?
			when {
				// With no waiter yet, the success value or the failure's Throwable is stored for
				// the next awaitImpl. A result that arrives while another is still stored is
				// dropped.
				state == null -> newState = result.fold({ it }, { it })
				state !is Continuation<*> -> return
				else -> newState = null
			}
			if (!STATE_UPDATER.compareAndSet(this, state, newState)) continue
			// The waiter is resumed only after the state is set back to null, so a later awaitImpl
			// finds it idle.
			if (state is Continuation<*>) {
				@Suppress("UNCHECKED_CAST")
				(state as Continuation<Any?>).resumeWith(result)
			}
			return
		}
	}

	fun cancel(cause: Throwable) {
		resumeWith(Result.failure(cause))
		(HANDLER_UPDATER.getAndSet(this, null) as JobCancellationHandler?)?.dispose()
	}

	// Returns the stored result, or COROUTINE_SUSPENDED once [actual] has been installed
	fun awaitImpl(actual: Continuation<Any?>): Any? {
		while (true) {
			val state = state
			if (state == null) {
				if (!STATE_UPDATER.compareAndSet(this, null, actual)) continue
				val context = actual.context
				val newJob = context[Job]
				var handler = jobCancellationHandler as JobCancellationHandler?
				if (handler?.job == newJob) return COROUTINE_SUSPENDED
				if (newJob == null) {
					(HANDLER_UPDATER.getAndSet(this, null) as JobCancellationHandler?)?.dispose()
				} else {
					val newHandler = JobCancellationHandler(this, newJob)
					tryInstallHandler@ while (true) {
						handler = jobCancellationHandler as JobCancellationHandler?
						if (handler?.job == newJob) break@tryInstallHandler
						if (!HANDLER_UPDATER.compareAndSet(this, handler, newHandler)) continue@tryInstallHandler
						handler?.dispose()
						return COROUTINE_SUSPENDED
					}
					// Another call installed a handler for the same Job first, so the one built
					// here is disposed.
					newHandler.dispose()
				}
				return COROUTINE_SUSPENDED
			} else {
				if (!STATE_UPDATER.compareAndSet(this, state, null)) continue
				// A stored Throwable is thrown to the caller; any other stored value is returned.
				if (state is Throwable) {
					throw state
				} else {
					return state
				}
			}
		}
	}

	companion object {
		@JvmField val STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
			CancellableReusableContinuation::class.java, Any::class.java, "state")
		@JvmField val HANDLER_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
			CancellableReusableContinuation::class.java, Any::class.java, "jobCancellationHandler")

		@JvmStatic
		fun cancelFromJob(target: CancellableReusableContinuation, job: Job, e: Throwable) {
			while (true) {
				val state = target.state
				// Only a waiter whose context holds this exact Job is failed. The inner loop
				// retries while the same waiter is still stored, and the outer loop reads the
				// state again once it changes.
				if (state is Continuation<*>) {
					@Suppress("UNCHECKED_CAST")
					if ((state as Continuation<Any?>).context.get(Job) != job) return
					val stateUpdater = STATE_UPDATER
					do {
						if (stateUpdater.compareAndSet(target, state, null)) {
							state.resumeWith(Result.failure(e))
							return
						}
					} while (stateUpdater.get(target) == state)
				} else {
					break
				}
			}
		}
	}
}
