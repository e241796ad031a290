/*
 * awaitMainPass casts the scope to d and passes PointerEventPass.Main with the continuation to its
 * a method; other scope types throw ClassCastException.
 */
package app.core;

import androidx.compose.ui.input.pointer.PointerEventPass;

import kotlin.coroutines.Continuation;

public interface PointerInputFunnel extends DensityProvider {
    static Object awaitMainPass(PointerInputFunnel scope, Continuation continuation) {
        return ((androidx.compose.ui.input.pointer.d) scope).a(PointerEventPass.Main, continuation);
    }
}
