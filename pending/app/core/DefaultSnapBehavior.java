/*
 * Gives SnapBehavior a default settle that forwards the scope, the velocity, a fixed callback and
 * the continuation to another method.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface DefaultSnapBehavior extends SnapBehavior {
    @Override
    default Object settle(FlingScrollScope scope, float velocity, Continuation continuation) {
        Function1 onReport = androidx.compose.foundation.gestures.v.a;
        // The implementer must also be of the cast type; any other implementer gets a
        // ClassCastException here.
        return ((androidx.compose.foundation.gestures.snapping.a) this).d(scope, velocity, onReport, continuation);
    }
}
