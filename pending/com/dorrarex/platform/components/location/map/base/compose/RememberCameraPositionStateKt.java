/*
 * Builds a CameraPositionState through the androidx.compose.runtime.saveable helpers from two
 * inputs: a saver made of two lambda singletons, and an initializer wrapper kept across calls on
 * the composer. The composer must be an e, because it is cast without a check. Each Z call is
 * closed by a later q(false), inner call first.
 */
package com.dorrarex.platform.components.location.map.base.compose;

import androidx.compose.runtime.d;
import androidx.compose.runtime.e;

import kotlin.jvm.functions.Function0;

import app.core.FunctionPairTransform;

public abstract class RememberCameraPositionStateKt {
    public static final CameraPositionState rememberCameraPositionState(d composer) {
        e composerImpl = (e) composer;
        composerImpl.Z(1977062914);
        CameraPositionStateKt$rememberCameraPositionState$1 init = CameraPositionStateKt$rememberCameraPositionState$1.INSTANCE;
        CameraPositionStateKt$rememberCameraPositionState$saver$1 saverLambda = CameraPositionStateKt$rememberCameraPositionState$saver$1.INSTANCE;
        // Argument order matters: the $saver$2 singleton goes first and the $saver$1 singleton
        // second.
        FunctionPairTransform saver = androidx.compose.runtime.saveable.a.a(CameraPositionStateKt$rememberCameraPositionState$saver$2.INSTANCE,
                saverLambda);
        Object[] inputs = new Object[0];
        composerImpl.Z(1849957734);
        // Reuse the remembered initializer unless its input changed
        boolean changed = composerImpl.i(init);
        Object initializer = composerImpl.K();
        if (changed || initializer == d.a.a) {
            // A new wrapper around init is made and passed to j0 only on this path; otherwise the
            // object read from K is cast and used.
            initializer = new CameraPositionStateKt$rememberCameraPositionState$2$1(init);
            composerImpl.j0(initializer);
        }
        Function0 function = (Function0) initializer;
        composerImpl.q(false);
        CameraPositionState cameraPositionState = (CameraPositionState) androidx.compose.runtime.saveable.b.b(inputs, saver, null, function, composerImpl, 72, 4);
        composerImpl.q(false);
        return cameraPositionState;
    }
}
