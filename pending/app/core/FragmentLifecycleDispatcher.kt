/*
 * Dispatches fragment lifecycle events for a FragmentManager. Each onFragment* handler first
 * forwards the event to the lifecycleCallbacksDispatcher of the parent fragment's manager with
 * plugging set to true. It then walks this manager's CallbackEntry list, passing over
 * non-recursive entries when plugging is true. The resumed and paused handlers treat each entry's
 * callback as a FragmentMonitor: resume opens a performance Trace and a frame-count baseline keyed
 * by the fragment, and a later pause closes both and records the frame deltas. The other
 * constructors reuse the two fields for an Animation, an AnimatorSet, or a Fragment with a
 * launcher that apply returns.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.perf.metrics.Trace
import java.util.concurrent.CopyOnWriteArrayList

class FragmentLifecycleDispatcher : ValueMapper<Void?, androidx.activity.result.a> {

    /**
     * Untyped slot whose content depends on the constructor: the FragmentManager, the Animation,
     * null for the Animator form, or the launcher. Every lifecycle handler casts it to
     * FragmentManager and apply casts it to the launcher type, so each works only on instances
     * built the matching way.
     */
    val host: Any?

    val callbacks: Any?

    constructor(fragmentManager: FragmentManager) {
        host = fragmentManager
        // The list is copy-on-write, so iterating it during dispatch sees a fixed snapshot even if
        // entries are added or removed meanwhile.
        callbacks = CopyOnWriteArrayList<CallbackEntry>()
    }

    /**
     * Holds the Animation in host and leaves callbacks null, so the lifecycle handlers' casts do
     * not hold for this form.
     */
    constructor(animation: Animation) {
        host = animation
        callbacks = null
    }

    /**
     * Wraps the single Animator in a new AnimatorSet stored in callbacks, with host null.
     */
    constructor(animator: Animator) {
        host = null
        callbacks = AnimatorSet().also { it.play(animator) }
    }

    /**
     * The fields are swapped here: the Fragment goes into callbacks and the launcher into host,
     * which is what apply reads.
     */
    constructor(fragment: Fragment, launcher: androidx.activity.result.a) {
        callbacks = fragment
        host = launcher
    }

    /**
     * The call to the parent passes true to mark the event as coming from a child manager. When
     * there is no parent fragment, the safe calls end the chain. With plugging true, only this
     * manager's recursive entries are visited.
     */
    fun onFragmentAttached(f: Fragment, plugging: Boolean) {
        val fm = host as FragmentManager
        fm.getParent()?.getParentFragmentManager()
            ?.lifecycleCallbacksDispatcher?.onFragmentAttached(f, true)
        for (entry in callbacks as CopyOnWriteArrayList<CallbackEntry>) {
            if (!plugging || entry.isRecursive) {
                entry.callback.javaClass
            }
        }
    }

    /**
     * Returns the launcher stored by the Fragment constructor and ignores the input; on instances
     * built any other way the cast does not hold.
     */
    override fun apply(input: Void?): androidx.activity.result.a = host as androidx.activity.result.a


    /**
     * Same forward-then-filter order as onFragmentAttached, applied to the pre-attach event.
     */
    fun onFragmentPreAttached(f: Fragment, plugging: Boolean) {
        val fm = host as FragmentManager
        val context = fm.getHost().getContext()
        fm.getParent()?.getParentFragmentManager()
            ?.lifecycleCallbacksDispatcher?.onFragmentPreAttached(f, true)
        for (entry in callbacks as CopyOnWriteArrayList<CallbackEntry>) {
            if (!plugging || entry.isRecursive) {
                entry.callback.javaClass
            }
        }
    }

    fun onFragmentCreated(f: Fragment, plugging: Boolean) {
        val fm = host as FragmentManager
        fm.getParent()?.getParentFragmentManager()
            ?.lifecycleCallbacksDispatcher?.onFragmentCreated(f, true)
        for (entry in callbacks as CopyOnWriteArrayList<CallbackEntry>) {
            if (!plugging || entry.isRecursive) {
                entry.callback.javaClass
            }
        }
    }

    fun onFragmentActivityCreated(f: Fragment, plugging: Boolean) {
        val fm = host as FragmentManager
        fm.getParent()?.getParentFragmentManager()
            ?.lifecycleCallbacksDispatcher?.onFragmentActivityCreated(f, true)
        for (entry in callbacks as CopyOnWriteArrayList<CallbackEntry>) {
            if (!plugging || entry.isRecursive) {
                entry.callback.javaClass
            }
        }
    }

    fun onFragmentStarted(f: Fragment, plugging: Boolean) {
        val fm = host as FragmentManager
        fm.getParent()?.getParentFragmentManager()
            ?.lifecycleCallbacksDispatcher?.onFragmentStarted(f, true)
        for (entry in callbacks as CopyOnWriteArrayList<CallbackEntry>) {
            if (!plugging || entry.isRecursive) {
                entry.callback.javaClass
            }
        }
    }

    /**
     * Needs an earlier onFragmentResumed for the same fragment. Without its trace, the entry is
     * skipped with a warning. Without a frame baseline, no metrics are attached and the trace is
     * not stopped.
     */
    fun onFragmentPaused(f: Fragment, plugging: Boolean) {
        val fm = host as FragmentManager
        fm.getParent()?.getParentFragmentManager()
            ?.lifecycleCallbacksDispatcher?.onFragmentPaused(f, true)
        for (entry in callbacks as CopyOnWriteArrayList<CallbackEntry>) {
            if (plugging && !entry.isRecursive) {
                continue
            }
            // Stops the fragment's trace and attaches the frames counted since it was resumed.
            val monitor = entry.callback as FragmentMonitor
            FragmentMonitor.logger.debug("FragmentMonitor %s.onFragmentPaused ", f.javaClass.simpleName)
            if (!monitor.traces.containsKey(f)) {
                FragmentMonitor.logger.warn("FragmentMonitor: missed a fragment trace from %s", f.javaClass.simpleName)
                continue
            }
            val trace = monitor.traces[f] as Trace
            monitor.traces.remove(f)
            val recorder = monitor.recorder
            val frameCounts: OptionalValue = if (!recorder.isRecording) {
                FrameRecorder.logger.info("Cannot stop sub-recording because FrameMetricsAggregator is not recording")
                OptionalValue()
            } else if (!recorder.subTraces.containsKey(f)) {
                FrameRecorder.logger.debug(
                    "Sub-recording associated with key %s was not started or does not exist",
                    f.javaClass.simpleName
                )
                OptionalValue()
            } else {
                // Removing the baseline before taking the snapshot means a failed snapshot still
                // clears it, so the next resume can record a fresh one.
                val start = recorder.subTraces.remove(f) as FrameCounts
                val snapshot = recorder.snapshot()
                if (!snapshot.isAvailable()) {
                    FrameRecorder.logger.debug("stopFragment(%s): snapshot() failed", f.javaClass.simpleName)
                    OptionalValue()
                } else {
                    val end = snapshot.get() as FrameCounts
                    // Each field is end minus start; for example, a baseline of 100 total, 5 slow
                    // and 1 frozen frames with a snapshot of 160, 8, 1 gives 60, 3, 0.
                    OptionalValue(
                        FrameCounts(
                            end.totalFrames - start.totalFrames,
                            end.slowFrames - start.slowFrames,
                            end.frozenFrames - start.frozenFrames
                        )
                    )
                }
            }
            if (!frameCounts.isAvailable()) {
                FragmentMonitor.logger.warn("onFragmentPaused: recorder failed to trace %s", f.javaClass.simpleName)
                continue
            }
            TraceMetrics.applyFrameCounts(trace, frameCounts.get() as FrameCounts)
            trace.stop()
        }
    }

    fun onFragmentPreCreated(f: Fragment, plugging: Boolean) {
        val fm = host as FragmentManager
        val context = fm.getHost().getContext()
        fm.getParent()?.getParentFragmentManager()
            ?.lifecycleCallbacksDispatcher?.onFragmentPreCreated(f, true)
        for (entry in callbacks as CopyOnWriteArrayList<CallbackEntry>) {
            if (!plugging || entry.isRecursive) {
                entry.callback.javaClass
            }
        }
    }

    fun onFragmentStopped(f: Fragment, plugging: Boolean) {
        val fm = host as FragmentManager
        fm.getParent()?.getParentFragmentManager()
            ?.lifecycleCallbacksDispatcher?.onFragmentStopped(f, true)
        for (entry in callbacks as CopyOnWriteArrayList<CallbackEntry>) {
            if (!plugging || entry.isRecursive) {
                entry.callback.javaClass
            }
        }
    }

    fun onFragmentResumed(f: Fragment, plugging: Boolean) {
        val fm = host as FragmentManager
        fm.getParent()?.getParentFragmentManager()
            ?.lifecycleCallbacksDispatcher?.onFragmentResumed(f, true)
        for (entry in callbacks as CopyOnWriteArrayList<CallbackEntry>) {
            if (plugging && !entry.isRecursive) {
                continue
            }
            // Starts a trace for the fragment and remembers the current frame counts.
            val monitor = entry.callback as FragmentMonitor
            FragmentMonitor.logger.debug("FragmentMonitor %s.onFragmentResumed", f.javaClass.simpleName)
            // The trace name is "_st_" plus the fragment's simple class name, so two instances of
            // one fragment class share a name but are keyed separately by the fragment object.
            val trace = Trace(
                "_st_" + f.javaClass.simpleName,
                monitor.transport,
                monitor.clock,
                monitor.stateMonitor
            )
            trace.start()
            // A fragment without a parent gets the literal No parent, and the hosting activity
            // attribute is omitted when the fragment has no activity.
            trace.putAttribute("Parent_fragment", f.parentFragment?.javaClass?.simpleName ?: "No parent")
            f.activity?.let { trace.putAttribute("Hosting_activity", it.javaClass.simpleName) }
            // The trace is stored before any recorder check, so a pause can find it even when no
            // frame baseline was taken.
            monitor.traces[f] = trace
            val recorder = monitor.recorder
            if (!recorder.isRecording) {
                FrameRecorder.logger.info("Cannot start sub-recording because FrameMetricsAggregator is not recording")
                continue
            }
            // A second resume for the same fragment keeps the earlier frame baseline, although the
            // trace entry above is replaced.
            if (recorder.subTraces.containsKey(f)) {
                FrameRecorder.logger.debug(
                    "Cannot start sub-recording because one is already ongoing with the key %s",
                    f.javaClass.simpleName
                )
                continue
            }
            val snapshot = recorder.snapshot()
            if (!snapshot.isAvailable()) {
                FrameRecorder.logger.debug("startFragment(%s): snapshot() failed", f.javaClass.simpleName)
                continue
            }
            // These counts are the start point the pause handler subtracts from.
            recorder.subTraces[f] = snapshot.get() as FrameCounts
        }
    }

    /**
     * outState is passed unchanged to the parent dispatcher along with the fragment.
     */
    fun onFragmentSaveInstanceState(f: Fragment, outState: Bundle, plugging: Boolean) {
        val fm = host as FragmentManager
        fm.getParent()?.getParentFragmentManager()
            ?.lifecycleCallbacksDispatcher?.onFragmentSaveInstanceState(f, outState, true)
        for (entry in callbacks as CopyOnWriteArrayList<CallbackEntry>) {
            if (!plugging || entry.isRecursive) {
                entry.callback.javaClass
            }
        }
    }

    fun onFragmentDestroyed(f: Fragment, plugging: Boolean) {
        val fm = host as FragmentManager
        fm.getParent()?.getParentFragmentManager()
            ?.lifecycleCallbacksDispatcher?.onFragmentDestroyed(f, true)
        for (entry in callbacks as CopyOnWriteArrayList<CallbackEntry>) {
            if (!plugging || entry.isRecursive) {
                entry.callback.javaClass
            }
        }
    }

    fun onFragmentDetached(f: Fragment, plugging: Boolean) {
        val fm = host as FragmentManager
        fm.getParent()?.getParentFragmentManager()
            ?.lifecycleCallbacksDispatcher?.onFragmentDetached(f, true)
        for (entry in callbacks as CopyOnWriteArrayList<CallbackEntry>) {
            if (!plugging || entry.isRecursive) {
                entry.callback.javaClass
            }
        }
    }

    /**
     * The created view is also forwarded to the parent dispatcher.
     */
    fun onFragmentViewCreated(f: Fragment, v: View, plugging: Boolean) {
        val fm = host as FragmentManager
        fm.getParent()?.getParentFragmentManager()
            ?.lifecycleCallbacksDispatcher?.
            onFragmentViewCreated(f, v, true)
        for (entry in callbacks as CopyOnWriteArrayList<CallbackEntry>) {
            if (!plugging || entry.isRecursive) {
                entry.callback.javaClass
            }
        }
    }

    fun onFragmentViewDestroyed(f: Fragment, plugging: Boolean) {
        val fm = host as FragmentManager
        fm.getParent()?.getParentFragmentManager()
            ?.lifecycleCallbacksDispatcher?.onFragmentViewDestroyed(f, true)
        for (entry in callbacks as CopyOnWriteArrayList<CallbackEntry>) {
            if (!plugging || entry.isRecursive) {
                entry.callback.javaClass
            }
        }
    }
}
