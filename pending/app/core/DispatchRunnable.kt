/*
 * Wraps many unrelated deferred actions in one Runnable. The constructor stores an integer kind
 * and three untyped values, and run casts target, first and second to the types that kind needs
 * and performs the action on the calling thread. Every cast is unchecked until run, so a caller
 * that pairs a kind with the wrong argument types gets a ClassCastException only when the runnable
 * executes. Kinds 0 to 15 are matched one by one, and any other value falls to the final
 * remote-call branch. The instance holds only its four values, so running it twice repeats its
 * action.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.firebase.messaging.EnhancedIntentService
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.dorrarex.remote.security_service.ReconnectableBaseRemoteService.RpcTimeoutException
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor

/**
 * Runs one of several deferred actions, selected by [kind], with up to three captured values.
 */
class DispatchRunnable(
    public val kind:   Int,
    public val target: Any?,
    public val first:  Any?,
    public val second: Any?
) : Runnable {

    /**
     * The suppression covers the casts to the generic Callable, TaskCompletionSource and
     * MutableMap types, whose type arguments cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            // Loads the emoji font metadata on the given executor
            0 -> {
                val startup = target as StartupInitializer
                val factory = first as ComponentFactory2
                val executor = second as ThreadPoolExecutor

                // Any failure here, including the missing font provider, is reported to the
                // factory and the executor is shut down. This way a failed load does not leave the
                // executor open for further tasks.
                try {
                    val config = AppUtils.createDefaultEmojiConfig(startup.appContext) ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = config.metadataLoader as FontLoader

                    // The executor is stored under the loader's own lock before load is called, so
                    // the load started below already finds it set.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }

                    config.metadataLoader.load(ShutdownSubscriber(factory, executor))
                } catch (throwable: Throwable) {
                    factory.onError(throwable)
                    executor.shutdown()
                }
            }

            // Ends the view transition on the container and completes the effect
            1 -> {
                val container = target as ViewGroup
                val view = first as View?
                val op = second as androidx.fragment.app.c
                // The view's transition on the container is ended before the operation call that
                // follows. The view may be null, as its cast allows.
                container.endViewTransition(view)
                op.c.a.c(op)
            }

            // Reads the enter transition callback of the fragment that matches the direction
            2 -> {
                val lastIn = target as FragmentOperation
                val firstOut = first as FragmentOperation
                val transition = second as androidx.fragment.app.i
                var inFragment = lastIn.fragment
                var outFragment = firstOut.fragment
                // isPop picks whose enter transition callback is read: true reads the outgoing
                // fragment's and false reads the incoming fragment's.
                var isPop = transition.o
                var sharedElements = transition.n
                if (isPop) outFragment.getEnterTransitionCallback() else inFragment.getEnterTransitionCallback()
            }

            // Fills the epicenter rect with the bounds of the view
            3 -> {
                val impl = (target as TransitionHelper)
                val view = (first as View?)
                val rect = (second as Rect)
                TransitionHelper.fillViewBounds(view, rect)
            }

            // Query callback with the sql and its arguments
            4 -> {
                val query = (target as QueryInterceptor)
                val s = (first as String)
                val list = (second as List<*>)
                throw NullPointerException()
            }

            // Removes the finished worker and notifies the listeners
            5 -> {
                (target as WorkProcessor)
                val scheduledFuture = (first as Future<*>)
                val valueCallback = (second as WorkRunner)
                val tag = WorkProcessor.TAG
                // The future's Boolean becomes the reschedule flag. An interrupted wait or a
                // failed computation sets it to true, so listeners then receive true. Example: a
                // future that completed with false gives z = false.
                val z = try {
                    (scheduledFuture.get() as Boolean)
                } catch (ignored: InterruptedException) {
                    true
                } catch (ignored: ExecutionException) {
                    true
                }

                // Removal and notification share the processor's lock, so other code holding the
                // same lock cannot change the workers or listeners while they run.
                synchronized(target.lock) {
                    val generationalId = WorkSpecIds.generationalIdOf(valueCallback.workSpec)
                    val workSpecId = generationalId.workSpecId
                    val runtimeWork = target.findWorker(workSpecId)
                    // The identity check removes the entry only while it is still this runner. A
                    // different runner registered later under the same id stays in place.
                    if (runtimeWork === valueCallback) {
                        target.removeWorker(workSpecId)
                    }
                    WorkLogger.get().debug(WorkProcessor.TAG, "${WorkProcessor::class.java.simpleName} $workSpecId executed; reschedule = $z")
                    // Listeners are notified every time, whether or not the worker was removed,
                    // and each one gets the same generational id and flag.
                    val iterator = (target.executionListeners as ArrayList<*>).iterator()
                    while (iterator.hasNext()) {
                        val listener = iterator.next() as WorkExecutionListener
                        listener.onExecuted(generationalId, z)
                    }
                }
            }

            // Runs the callable for the task completion source (token, source, callable)
            6 -> {
                val cancellationToken = target as CancellationToken
                val taskCompletionSource = (first as TaskCompletionSource<Any?>)
                val callable = (second as Callable<Any?>)
                Task.Companion.d(cancellationToken, taskCompletionSource, callable)
            }

            // Login result (handler, request, result bundle)
            7 -> {
                CustomTabLoginMethodHandler.a(target as CustomTabLoginMethodHandler, first as LoginClient.Request, second as Bundle)
            }

            // Login result (handler, request, result bundle)
            8 -> {
                NativeAppLoginMethodHandler.a(target as NativeAppLoginMethodHandler, first as LoginClient.Request, second as Bundle)
            }

            // Calls the task callable and forwards its outcome to the source
            9 -> {
                val taskCallable = (target as Callable<PendingTask>)
                val backgroundExecutor = (first as Executor)
                val taskCompletionSource = (second as TaskSource)
                TaskUtils.continuationExecutor
                // An exception from the callable itself goes straight to the source as an error.
                // Otherwise the task it returns is continued on backgroundExecutor with a
                // TaskResultForwarder bound to the same source.
                try {
                    val task = (taskCallable.call() as PendingTask)
                    task.continueWith(backgroundExecutor, TaskResultForwarder(2, taskCompletionSource))
                } catch (exception: Exception) {
                    taskCompletionSource.setError(exception)
                }
            }

            // Handles the intent, then completes the source
            10 -> {
                val service = target as EnhancedIntentService
                val intent = first as Intent
                val taskCompletionSource = second as TaskSource
                EnhancedIntentService.f
                // The finally block sets a null value on the source whether the intent handling
                // returns or throws, so a waiter is released either way. An exception still leaves
                // run afterwards.
                try {
                    service.c(intent)
                } finally {
                    taskCompletionSource.setValue(null)
                }
            }

            // Session update (manager, context, session)
            11 -> {
                SessionManager.b(target as SessionManager, first as Context, second as PerfSession)
            }

            // Logs a metric record for the process state
            12 -> {
                val transport = (target as MetricTransport)
                val metric = (first as GaugeRecord)
                val processState = (second as ApplicationProcessState)
                MetricTransport.logger
                // A fresh builder per run means each record holds only this metric. Kinds 12, 13
                // and 14 differ only in whether the gauge, trace or network request setter is
                // used.
                val builder = PerfMetricRecord.newBuilder()
                builder.setGauge(metric)
                transport.log(builder, processState)
            }

            // Logs a metric record for the process state
            13 -> {
                val transport = (target as MetricTransport)
                val metric = (first as TraceRecord)
                val processState = (second as ApplicationProcessState)
                MetricTransport.logger
                val builder = PerfMetricRecord.newBuilder()
                builder.setTrace(metric)
                transport.log(builder, processState)
            }

            // Logs a metric record for the process state
            14 -> {
                val transport = (target as MetricTransport)
                val metric = (first as NetworkRequestRecord)
                val processState = (second as ApplicationProcessState)
                MetricTransport.logger
                val builder = PerfMetricRecord.newBuilder()
                builder.setNetworkRequest(metric)
                transport.log(builder, processState)
            }

            // Logs a personalization assignment once per choice id and key
            15 -> {
                val listener = (target as ArmActiveListener)
                val nameOfValue = (first as String)
                val snapshot = (second as ConfigSnapshot)
                ParameterReader.valuePattern
                val storeInfo = listener.personalization
                // With no analytics logger available, nothing is logged and no choice id is
                // recorded.
                val firebaseAnalyticsListener = (storeInfo.analyticsProvider as LazyProvider).get() as AnalyticsLogger?
                if (firebaseAnalyticsListener == null) {
                    return
                }
                val metadata = snapshot.personalizationMetadata
                // Empty personalization metadata or an empty config set ends the run before any
                // logging, and so does a key with no metadata object.
                if (metadata.length() < 1 || snapshot.configs.length() < 1) {
                    return
                }
                val optJSONObject = metadata.optJSONObject(nameOfValue) ?: return
                val optString = optJSONObject.optString("choiceId")
                if (!optString.isEmpty()) {
                    // Checking and storing the choice id in one synchronized block lets only one
                    // of two concurrent runs for the same key log it. Example: if key k maps to
                    // c1, another run with c1 returns, while c2 replaces the entry and logs again.
                    synchronized(storeInfo.loggedChoiceIds as MutableMap<String, String>) {
                        if (optString == (storeInfo.loggedChoiceIds as MutableMap<String, String>)[nameOfValue]) {
                            return
                        }
                        (storeInfo.loggedChoiceIds as MutableMap<String, String>)[nameOfValue] = optString
                    }
                    val bundle2 = Bundle()
                    bundle2.putString("arm_key", nameOfValue)
                    bundle2.putString("arm_value", snapshot.configs.optString(nameOfValue))
                    bundle2.putString("personalization_id", optJSONObject.optString("personalizationId"))
                    // armIndex falls back to -1 when the metadata has none.
                    bundle2.putInt("arm_index", optJSONObject.optInt("armIndex", -1))
                    bundle2.putString("group", optJSONObject.optString("group"))
                    val analyticsLogger = firebaseAnalyticsListener as DefaultAnalyticsLogger
                    analyticsLogger.logEvent(bundle2, "fp", "personalization_assignment")

                    // A second event carries only the choice id, under _fpid, and is logged after
                    // the assignment event.
                    val bundle3 = Bundle()
                    bundle3.putString("_fpid", optString)
                    analyticsLogger.logEvent(bundle3, "fp", "_fpc")
                }

            }

            // Runs the call; on an RPC timeout or any other failure posts the fallback to the main
            // handler
            else -> {
                val runner = (target as RemoteCallRunner)
                val runnable = (first as Runnable)
                val coreRunnable = (second as Runnable)
                RemoteCallRunner.instance
                // Any Exception from the call, including the RPC timeout caught first, causes
                // coreRunnable to be posted on the runner's main handler instead. Errors are not
                // caught and leave run.
                try {
                    Objects.toString(Thread.currentThread())
                    val iterator = RemoteCallHooks.hooks.iterator()
                    if (iterator.hasNext()) {
                        HookChecks.verify(iterator.next())
                        throw NullPointerException()
                    }
                    runnable.run()
                } catch (exception2: RpcTimeoutException) {
                    runner.mainHandler.post(coreRunnable)
                } catch (exception: Exception) {
                    runner.mainHandler.post(coreRunnable)
                }
            }
        }
    }
}
