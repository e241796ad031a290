/*
 * Vibrates once for a role, using an effect on Android Q and later and a plain duration on older
 * versions.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import app.core.RenderNodeApi

internal fun HncViewModel.vibrateOn(role: VibrateRole, vib: Vibrator) {
    // On Q and later, Tick uses the effect from RenderNodeApi and Found a 200 ms one-shot.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        when (role) {
            VibrateRole.Tick -> vib.vibrate(
                RenderNodeApi.createTickEffect()
            )

            VibrateRole.Found -> vib.vibrate(
                VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        }
    } else {
        // On older versions only a duration in milliseconds is passed.
        vib.vibrate(
            when (role) {
                VibrateRole.Tick -> 50L
                VibrateRole.Found -> 200L
            }
        )
    }
}
