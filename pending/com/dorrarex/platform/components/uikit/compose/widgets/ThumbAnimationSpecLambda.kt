/*
 * Picks the e53 spec for the thumb from the two states scope.a() and scope.c() of an fj9 over
 * SwitchStateInternal. The choice is made between the composer.Z(710714269) and composer.q(false)
 * calls.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.dq2
import app.core.e53
import app.core.fj9
import app.core.gm2
import app.core.vv8

// Tweens the thumb between off-like and on-like states; any other change snaps
internal object ThumbAnimationSpecLambda : Function3<fj9<SwitchStateInternal>, d, Int, e53<gm2>> {
    override fun invoke(scope: fj9<SwitchStateInternal>, rawComposer: d, flags: Int): e53<gm2> {
        val composer = rawComposer as e
        composer.Z(710714269)
        val initial = scope.a()
        val off = SwitchStateInternal.Off
        // When scope.a() is Off or LoadingInactive and scope.c() is On or LoadingActive, the
        // result is vv8.E0(200, 0, dq2.a, 2), and the reverse pair below returns the same. For
        // example, scope.a() LoadingActive with scope.c() Off gets that spec, while On with
        // LoadingActive falls through to vv8.E0(0, 0, null, 6).
        val spec: e53<gm2> = if ((initial == off || scope.a() == SwitchStateInternal.LoadingInactive) && (scope.c() == SwitchStateInternal.On || scope.c() == SwitchStateInternal.LoadingActive)) {
            vv8.E0(200, 0, dq2.a, 2)
        } else {
            if (scope.a() == SwitchStateInternal.On || scope.a() == SwitchStateInternal.LoadingActive) {
                if (scope.c() == off || scope.c() == SwitchStateInternal.LoadingInactive) {
                    vv8.E0(200, 0, dq2.a, 2)
                } else {
                    vv8.E0(0, 0, null, 6)
                }
            } else {
                vv8.E0(0, 0, null, 6)
            }
        }
        composer.q(false)
        return spec
    }
}
