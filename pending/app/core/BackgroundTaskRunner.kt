/*
 * Runs one deferred action chosen by kind, casting target to the type that branch needs, so each
 * caller must pair a kind with a matching target or run() fails with ClassCastException. Most
 * kinds hand target straight to a single static helper, while kinds 1, 4, 7, 8 and 27 do their own
 * work inline. Kind 1 walks the same node table twice: first it compares current text against the
 * stored snapshots, then it replaces every snapshot. Kind 8 registers a new runner of kind 9 on
 * worker.d with the constraint job as target, so the class schedules itself.
 */
package app.core

import android.os.Bundle
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.facebook.GraphRequest
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.UserDataStore
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.bolts.CancellationTokenSource
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.internal.FacebookWebFallbackDialog
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.FileLruCache
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.carousel.CarouselLayoutManager

import java.io.File
import java.io.InputStream
import java.util.Arrays
import java.util.zip.ZipInputStream

/**
 * Runnable that performs one of several deferred actions on [target], selected by [kind].
 */
public class BackgroundTaskRunner(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        // Kinds 3 and 5, and any value below 0 or above 27, have no branch of their own and reach
        // the final else.
        when (kind) {
            0 -> ProfilingSession.onNativeHaltProfiling(target as ProfilingSession)
            1 -> {
                val manager = target as androidx.compose.ui.contentcapture.a
                // Everything in this branch runs only when manager.c() returns true; otherwise the
                // call does nothing.
                if (manager.c()) {
                    val view = manager.a_3
                    view.t(true)
                    // l and i receive manager.o before it is replaced at the end of this branch,
                    // so they get the root snapshot stored by the previous run.
                    manager.l(view.semanticsOwner.a(), manager.o)
                    manager.i(view.semanticsOwner.a(), manager.o)
                    // Report text changes against the previous snapshots; the table is walked
                    // eight slots per metadata word, a slot being occupied when its byte is below 0x80.
                    val currentNodes = manager.b()
                    val keys = currentNodes.keys
                    val metadata = currentNodes.metadata
                    // The last metadata word is never scanned: with N words, groups 0 through N-2
                    // are walked, and with fewer than two words lastGroup is negative and the walk
                    // is skipped.
                    val lastGroup = metadata.size - 2
                    val snapshots = manager.n
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slot = metadata[group]
                            // This mask test lets the loop skip a whole word in which no slot is
                            // occupied; the group counter still advances below.
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                // Gives 8 for every group before the last and 7 for the last. With
                                // lastGroup 2, group 0 gives inv(-2)=1 and ushr 31 gives 0, so 8;
                                // group 2 gives inv(0)=-1 and ushr 31 gives 1, so 7.
                                val slotsInGroup = 8 - ((group - lastGroup).inv() ushr 31)
                                for (index in 0 until slotsInGroup) {
                                    // The low byte belongs to the current slot; the shift at the
                                    // end of each iteration brings the next slot's byte down.
                                    if ((slot and 0xffL) < 128L) {
                                        // The slot position is group*8+index, so group 2, index 5
                                        // reads keys[21].
                                        val key = keys[(group shl 3) + index]
                                        val previous = snapshots.get(key) as SemanticsNodeSnapshot?
                                        val entryNode = currentNodes.get(key) as SemanticsNodeEntry?
                                        val node = entryNode?.node
                                        // A key present in keys but with no entry or a null node
                                        // ends the run with an exception instead of being skipped.
                                        if (node == null) {
                                            Preconditions.throwIllegalState("no value for specified key")
                                            throw NullPointerException()
                                        }
                                        val id = node.g
                                        val config = node.d_2
                                        // With no stored snapshot for this key, j receives the
                                        // node id and the first text element's string without any
                                        // comparison.
                                        if (previous == null) {
                                            for (entry in config) {
                                                val entryKey = entry.key
                                                val textKey = androidx.compose.ui.semantics.c.v
                                                if (entryKey == textKey) {
                                                    val texts = androidx.compose.ui.semantics.a.a(config, textKey) as List<*>?
                                                    manager.j(id, (if (texts != null) texts.firstOrNull() as AnnotatedText? else null).toString())
                                                }
                                            }
                                        } else {
                                            for (entry in config) {
                                                val entryKey = entry.key
                                                val textKey = androidx.compose.ui.semantics.c.v
                                                if (entryKey == textKey) {
                                                    val previousTexts = androidx.compose.ui.semantics.a.a(previous.config, textKey) as List<*>?
                                                    val previousText = if (previousTexts != null) previousTexts.firstOrNull() as AnnotatedText? else null
                                                    val currentTexts = androidx.compose.ui.semantics.a.a(config, textKey) as List<*>?
                                                    val currentText = if (currentTexts != null) currentTexts.firstOrNull() as AnnotatedText? else null
                                                    // Compares with equals, so j is called only when the
                                                    // first text element differs, including a change to
                                                    // or from null.
                                                    if (previousText != currentText) {
                                                        manager.j(id, currentText.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                // Only the last group has fewer than 8 slots, so this break ends
                                // the walk right after scanning it.
                                if (slotsInGroup != 8) {
                                    break
                                }
                            }
                            // Reached by skipped words as well as scanned ones; the walk stops
                            // once lastGroup has been handled.
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // Cleared before refilling, so keys absent from the current table lose their
                    // snapshot.
                    snapshots.clear()
                    // Take fresh snapshots of all current nodes.
                    val latestNodes = manager.b()
                    val latestKeys = latestNodes.keys
                    val latestValues = latestNodes.values
                    val latestMetadata = latestNodes.metadata
                    val latestLastGroup = latestMetadata.size - 2
                    if (latestLastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slot = latestMetadata[group]
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val slotsInGroup = 8 - ((group - latestLastGroup).inv() ushr 31)
                                for (index in 0 until slotsInGroup) {
                                    if ((slot and 0xffL) < 128L) {
                                        val position = (group shl 3) + index
                                        val key = latestKeys[position]
                                        val node = (latestValues[position] as SemanticsNodeEntry).node
                                        // b() is called once per entry, and its result is stored
                                        // with each snapshot.
                                        val nodes = manager.b()
                                        snapshots.set(key, SemanticsNodeSnapshot(node, nodes))
                                    }
                                    slot = slot shr 8
                                }
                                if (slotsInGroup != 8) {
                                    break
                                }
                            }
                            if (group == latestLastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    val root = view.semanticsOwner.a()
                    val nodes = manager.b()
                    // Replaced only after l and i were given the previous value.
                    manager.o = SemanticsNodeSnapshot(root, nodes)
                    manager.p = false
                }
            }
            2 -> androidx.compose.ui.text.input.f.i(target as androidx.compose.ui.text.input.f)
            4 -> {
                val connection = target as ObservedConnection
                // Takes connection.lock and then the tables monitor; code that takes both in the
                // opposite order could deadlock with this branch.
                synchronized(connection.lock) {
                    connection.isOpen = false
                    val tables = connection.tables
                    synchronized(tables) {
                        // Every flag is reset to false and needsSync is set under the same
                        // monitor, so code holding tables sees both changes together.
                        Arrays.fill(tables.flags, false)
                        tables.needsSync = true
                    }
                    val closeable = connection.closeable
                    // A null closeable is skipped; close runs while connection.lock is still held.
                    closeable?.close()
                }
            }
            // The consumer receives an empty ListResult.
            6 -> (target as ListResultConsumer).accept(ListResult(emptyList()))
            7 -> {
                val worker = target as CoroutineWorker
                // a_3.a(null) is called only when worker.b.a_3 is a FutureCancellation; otherwise
                // nothing happens.
                if (worker.b.a_3 is FutureCancellation) {
                    worker.a_3.a(null)
                }
            }
            8 -> {
                val worker = target as ConstraintTrackingWorker
                // All delegation is skipped when worker.d.a_3 already holds a FutureCancellation.
                if (worker.d.a_3 !is FutureCancellation) {
                    val value = worker.inputData.a["androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"]
                    val className = value as? String
                    val logger = WorkLogger.get()
                    // A missing, non-string or empty class name is logged at error level and
                    // finishes worker.d with FailureResult.
                    if (className != null && className.length != 0) {
                        // The delegate is built from the class name; a null result from the
                        // factory is the second failure path.
                        worker.e = worker.workerFactory.a(worker.applicationContext, className, worker.a)
                        if (worker.e == null) {
                            logger.debug(ConstraintTrackingLog.TAG, "No worker to delegate to.")
                            worker.d.i(FailureResult())
                        } else {
                            val workManager = androidx.work.impl.a.b(worker.applicationContext)
                            val workSpecDao = workManager.c.w()
                            val id = worker.id.toString()
                            // Finding no stored work spec for this worker's id is the third
                            // failure path.
                            val workSpec = workSpecDao.l(id)
                            if (workSpec == null) {
                                worker.d.i(FailureResult())
                            } else {
                                val trackers = workManager.j
                                val constraintsTracker = androidx.work.impl.constraints.a(trackers)
                                val dispatcher = (workManager.d as DefaultTaskExecutor).taskCoroutineDispatcher
                                val job = androidx.work.impl.constraints.b.a(constraintsTracker, workSpec, dispatcher, worker)
                                // The listener's target is the constraint job, so case 9 runs
                                // onFailedJobCompleted(null) on that job.
                                worker.d.addListener(BackgroundTaskRunner(job, 9), InlineExecutor(0))
                                // Checked once here: if the constraints hold, the delegate starts
                                // at once; otherwise the worker asks for a retry.
                                if (constraintsTracker.a(workSpec)) {
                                    logger.debug(ConstraintTrackingLog.TAG, "Constraints met for delegate $className")
                                    try {
                                        val delegate = worker.e!!
                                        val future = delegate.startWork()
                                        // When the delegate's future completes, a DispatchTask of
                                        // kind 14 runs on the background executor with the worker
                                        // and that future.
                                        future.addListener(DispatchTask(14, worker, future), worker.backgroundExecutor)
                                    } catch (e: Throwable) {
                                        val tag = ConstraintTrackingLog.TAG
                                        val message = "Delegated worker $className threw exception in startWork."
                                        // Level 3 equals android.util.Log.DEBUG, so the stack
                                        // trace is logged only when the configured level is debug
                                        // or lower.
                                        if (logger.loggingLevel <= 3) {
                                            Log.d(tag, message, e)
                                        }
                                        // worker.c is read under worker.b: if it is true the
                                        // exception becomes a retry, otherwise a plain failure.
                                        synchronized(worker.b) {
                                            if (worker.c) {
                                                logger.debug(tag, "Constraints were unmet, Retrying.")
                                                worker.d.i(RetryResult())
                                            } else {
                                                worker.d.i(FailureResult())
                                            }
                                        }
                                    }
                                } else {
                                    logger.debug(ConstraintTrackingLog.TAG, "Constraints not met for delegate $className. Requesting retry.")
                                    worker.d.i(RetryResult())
                                }
                            }
                        }
                    } else {
                        logger.error(ConstraintTrackingLog.TAG, "No worker to delegate to.")
                        worker.d.i(FailureResult())
                    }
                }
            }
            9 -> (target as CancellableJob).onFailedJobCompleted(null)
            // Kinds 10 and 11 call the same helper; kind 11 only narrows the cast to
            // ZipInputStream. Kinds 12 through 26 each pass target unchanged to one static helper.
            10 -> Closeables.onUiAutomatorProcNetInputPinCompleted(target as InputStream)
            11 -> Closeables.onUiAutomatorProcNetInputPinCompleted(target as ZipInputStream)
            12 -> (target as NativeFileSet).onNativeFileSetClose()
            13 -> AppEventQueue.c(target as FlushReason)
            14 -> UserDataStore.b(target as Bundle)
            15 -> AppEventsConversionsAPITransformerWebRequests.a(target as GraphRequest)
            16 -> CodelessMatcher.a(target as CodelessMatcher)
            17 -> ViewObserver.a(target as ViewObserver)
            18 -> CancellationTokenSource.a(target as CancellationTokenSource)
            19 -> Task.Companion.g(target as TaskCompletionSource<Any>)
            20 -> FacebookWebFallbackDialog.d(target as FacebookWebFallbackDialog)
            21 -> FetchedAppGateKeepersManager.a(target as FetchedAppGateKeepersManager.Callback)
            22 -> FetchedAppSettingsManager.c(target as FetchedAppSettingsManager.FetchedAppSettingsCallback)
            23 -> FileLruCache.b(target as Array<File>)
            24 -> FileLruCache.a(target as FileLruCache)
            25 -> DeviceAuthDialog.o(target as DeviceAuthDialog)
            26 -> ToolTipPopup.b(target as ToolTipPopup)
            27 -> {
                val host = target as TaskQueueOwner
                // The host is wrapped in a QueuedAction of kind 9 and handed to host.queue, which
                // must be a TaskQueue.
                val meta = QueuedAction(host, 9)
                (host.queue as TaskQueue).onPlayServicesTaskQueued(meta)
            }
            else -> (target as CarouselLayoutManager).q0()
        }
    }
}
