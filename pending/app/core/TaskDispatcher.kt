/*
 * Packs a deferred call into a Runnable. run switches on kind and casts targetKey and payload to
 * the types that branch expects, so a mismatched pair fails with a cast exception when run, not
 * when built. Branches drive ordered executors, Compose content capture, view transitions,
 * typeface delivery, fragment strict-mode penalties, WorkManager cancellation and constraint
 * reporting, and Facebook SDK callbacks. Any kind without its own branch, including 4, 5, negative
 * values and values above 28, runs the LoginButton branch.
 */
package app.core

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.util.LongSparseArray
import android.view.View

import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.fragment.app.strictmode.Violation
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.ProgressOutputStream
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.SessionEventsState
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.internal.FetchedAppSettings
import com.facebook.login.widget.LoginButton

import java.util.concurrent.ScheduledFuture
import java.util.TimerTask

/**
 * Runs one of several deferred actions; [kind] selects the action,
 * [targetKey] and [payload] are its two arguments.
 */
class TaskDispatcher(
    @JvmField val kind: Int,
    @JvmField val targetKey: Any?,
    @JvmField val payload: Any?,
) : Runnable {

    /**
     * Kind 9 performs the same steps as kind 0, only with the two arguments cast in the other
     * order.
     */
    constructor(executor: OrderedTaskExecutor, command: Runnable) : this(9, executor, command)

    override fun run() {
        when (kind) {
            0 -> {
                val executor = targetKey as OrderedTaskExecutor
                val command = payload as Runnable
                try {
                    command.run()
                } finally {
                    // scheduleNext sits in finally, so the executor advances even when the command
                    // throws; the exception still propagates afterwards.
                    executor.scheduleNext()
                }
            }
            // Kinds 1 and 2 use nullable casts, so null values reach the callee. Kind 3 casts
            // targetKey to a non-null type, so it fails on null.
            1 -> ContentCaptureDispatch.applyUpdates(
                targetKey as androidx.compose.ui.contentcapture.a?,
                payload as LongSparseArray<*>?
            )
            2 -> ViewTransition.a(targetKey as ViewTransition?, payload as Array<View>?)
            3 -> (targetKey as TypefaceTarget).applyTypeface(payload as Typeface?)
            6 -> {
                val fragmentName = targetKey as String?
                val violation = payload as Violation
                // The violation is thrown out of run, so the penalty reaches whatever thread runs
                // this task.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                throw violation
            }
            7 -> {
                val executor = targetKey as QueueingExecutor
                val runnable = payload as Runnable
                // When offer returns false, check throws IllegalStateException before scheduleNext
                // is reached.
                check(executor.queue.offer(runnable)) { "cannot enqueue any more runnables" }
                executor.scheduleNext()
            }
            8 -> {
                // These casts run first, so a wrong targetKey or payload type fails with a cast
                // exception rather than the NullPointerException below.
                targetKey as InvalidationSupport
                val tables = payload as Array<String>
                tables.copyOf(tables.size)
                // The invalidation target is never present here, so this always fails.
                throw NullPointerException()
            }
            9 -> {
                val command = payload as Runnable
                val executor = targetKey as OrderedTaskExecutor
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            10 -> {
                val runner = targetKey as WorkerRunner
                val innerFuture = payload as PendingFuture<*>
                // The inner future is cancelled only when the runner's result future already holds
                // a CancellationMarker; otherwise nothing happens.
                if (runner.resultFuture.value is CancellationMarker) {
                    innerFuture.cancel(true)
                }
            }
            11 -> {
                // The limiter's launcher must be a WorkStopper, or the cast throws before stopWork
                // runs.
                val limiter = targetKey as WorkTimeLimiter
                val token = payload as WorkToken
                (limiter.launcher as WorkStopper).stopWork(token, 3)
            }
            12 -> {
                val listeners = targetKey as List<*>
                val tracker = payload as ConstraintStateTracker
                for (listener in listeners as Iterable<ConstraintListenerEntry>) {
                    // currentState is read once per listener inside the loop, not once before it.
                    val state = tracker.currentState
                    val controller = listener.controller
                    val status: ConstraintsStatus =
                        if (controller.c(state)) ConstraintsNotMetStatus(controller.a()) else ConstraintsMetStatus.INSTANCE
                    // trySend does not suspend. If the channel cannot take the status, the failure
                    // result is ignored and that status is dropped.
                    listener.scope.outputChannel().trySend(status)
                }
            }
            13 -> {
                val runner = targetKey as ForegroundInfoRunner
                val foregroundFuture = payload as androidx.work.impl.utils.futures.b<Any?>
                // When the runner's future holds a CancellationMarker, foregroundFuture is
                // cancelled instead of being handed worker.foregroundInfoAsync.
                if (runner.future.value !is CancellationMarker) {
                    foregroundFuture.k(runner.worker.foregroundInfoAsync)
                } else {
                    foregroundFuture.cancel(true)
                }
            }
            14 -> {
                val worker = targetKey as ConstraintTrackingWorker
                val innerFuture = payload as PendingFuture<*>
                // The check of worker.c and the call on worker.d run inside
                // synchronized(worker.b), so they are not interleaved with other blocks holding
                // that same lock.
                synchronized(worker.b) {
                    if (worker.c) {
                        worker.d.i(RetryResult())
                    } else {
                        worker.d.k(innerFuture)
                    }
                }
            }
            // From here on, each branch hands both values through nullable casts to a static
            // helper, so nulls reach the helper unchanged.
            15 -> AccessTokenManager.b(
                targetKey as AccessTokenManager?,
                payload as AccessToken.AccessTokenRefreshCallback?
            )
            16 -> FacebookSdk.i(targetKey as Context?, payload as String?)
            17 -> GraphRequest.Companion.b(targetKey as ArrayList<*>?, payload as GraphRequestBatch?)
            18 -> ProgressOutputStream.a(targetKey as GraphRequestBatch.Callback?, payload as ProgressOutputStream?)
            19 -> AppEventQueue.b(targetKey as AccessTokenAppIdPair?, payload as AppEvent?)
            20 -> AppEventQueue.d(targetKey as AccessTokenAppIdPair?, payload as SessionEventsState?)
            21 -> AppEventsLoggerImpl.Companion.a(targetKey as Context?, payload as AppEventsLoggerImpl?)
            22 -> MetadataViewObserver.a(targetKey as View?, payload as MetadataViewObserver?)
            // This branch passes its values in reverse order: payload first as the Bundle, then
            // targetKey as the event name.
            23 -> {
                val eventName = targetKey as String?
                CodelessLoggingEventListener.a(payload as Bundle?, eventName)
            }
            24 -> ViewIndexer.b(targetKey as ViewIndexer?, payload as TimerTask?)
            25 -> ViewIndexer.a(targetKey as String?, payload as ViewIndexer?)
            26 -> InAppPurchaseBillingClientWrapper.a(targetKey as InAppPurchaseBillingClientWrapper?, payload as Runnable?)
            27 -> OnDeviceProcessingManager.a(targetKey as String?, payload as AppEvent?)
            28 -> Task.Companion.f(targetKey as ScheduledFuture<*>?, payload as TaskCompletionSource<*>?)
            else -> LoginButton.b(targetKey as LoginButton?, payload as FetchedAppSettings?)
        }
    }
}
