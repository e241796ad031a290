/*
 * Composable helpers that keep a RememberedCallback or a coroutine-related value across
 * recompositions by passing their arguments to remember as keys, so the stored object is rebuilt
 * only when a key changes. None of them returns what it remembers. The coroutine helpers read a
 * context from the current composer before calling remember. createScopeFromContext builds a
 * CompositionCoroutineScope from a supplied context.
 */
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.g0
import androidx.compose.runtime.r
import androidx.compose.runtime.remember
import kotlin.coroutines.CoroutineContext

object RememberHelpers {
    @JvmField
    val defaultHolder = EmptyPlaceholder();

    @JvmStatic
    @Composable
    @NonRestartableComposable
    public fun rememberLaunchCallback(launcher: androidx.activity.result.a, input: String, context: Any, onFulfilled: Function1<Any?, Unit>) {
        // launcher, input and context are the keys, and onFulfilled is captured only when one of
        // them changes, so a new lambda passed with equal keys leaves the older callback in place.
        val callback = remember(launcher, input, context) {
            RememberedCallback<Any?>(onFulfilled)
        };
    }

    @JvmStatic
    @Composable
    @NonRestartableComposable
    public fun rememberCallbackPair(arg: Any, holder: Any, callback: Function1<Any?, Unit>) {
        // Same pattern with two keys: the callback is rebuilt only when arg or holder differs from
        // the previous composition.
        val obj = remember(arg, holder) {
            RememberedCallback<Any?>(callback)
        };
    }

    @JvmStatic
    @Composable
    @NonRestartableComposable
    public fun rememberCallback(arg: Any, callback: Function1<Any?, Unit>) {
        val obj = remember(arg) {
            RememberedCallback<Any?>(callback)
        };
    }

    @JvmStatic
    @Composable
    @NonRestartableComposable
    public fun rememberCallbackArray(args: Array<Any?>, callback: Function1<Any?, Unit>) {
        // Each array element is its own key, so a change in any one of them rebuilds the callback.
        remember(*args) {
            RememberedCallback<Any?>(callback)
        };
    }

    @JvmStatic
    @Composable
    @NonRestartableComposable
    public fun rememberCoroutineEffect(arg: Any?, instance: Any?, block: suspend CompositionCoroutineScope.() -> Unit) {
        // The context is fetched from the composer on every composition, but it reaches r only
        // when arg or instance changes.
        val context = (currentComposer as androidx.compose.runtime.e).b_2.i();
        val scope = remember(arg, instance) {
            r(context, block);
        };
    }

    @JvmStatic
    @Composable
    @NonRestartableComposable
    public fun rememberCoroutineEffectSingle(instance: Any?, callback: suspend CompositionCoroutineScope.() -> Unit) {
        // Keyed on instance alone, so a changed callback has no effect until instance changes.
        val arg = (currentComposer as androidx.compose.runtime.e).b_2.i();
        val obj = remember(instance) {
            r(arg, callback);
        };
    }

    // Records the callback as a side-effect operation in the composer's change list.
    @JvmStatic
    @Composable
    @NonRestartableComposable
    public fun rememberCoroutineEffectFour(callback: Function0<Unit>) {
        val changeList = (currentComposer as androidx.compose.runtime.e).L.b_2;
        val operations = changeList.a;
        operations.g(androidx.compose.runtime.changelist.c.a0.c_3);
        androidx.compose.runtime.changelist.d.b.a(operations, 0, callback);
    }

    // A context that already carries a job yields a scope whose job has failed.
    @JvmStatic
    fun createScopeFromContext(baseContext: CoroutineContext, composer: androidx.compose.runtime.d): CompositionCoroutineScope {
        // Only the presence of a CoroutineJob entry is checked, not the state of that job.
        if (baseContext.get(CoroutineJob.Key) != null) {
            var e = CoroutineAwaiter.createJob();
            val message1 = IllegalArgumentException("CoroutineContext supplied to rememberCoroutineScope may not include a parent job");
            e.h0(FailedCompletion(false, message1))
            return CoroutineScopeHelper.createScope(e);
        } else {
            return g0((composer as androidx.compose.runtime.e).b_2.i(), baseContext);
        }
    }
}
