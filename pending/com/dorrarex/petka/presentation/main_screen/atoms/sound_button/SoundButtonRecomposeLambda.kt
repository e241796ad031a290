/*
 * Captures the arguments of one SoundButton call so they can be passed again unchanged later.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.sound_button

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2
import app.core.SoundData
import kotlin.jvm.internal.Lambda

/**
 * Restart block for SoundButton. It re-runs it with the same arguments, setting bit 0 so it
 * recomposes.
 */
internal class SoundButtonRecomposeLambda(
    private val soundData: SoundData,
    private val onClick: Function0<Unit>,
    private val soundButtonType: SoundButtonType,
    private val modifier: Modifier2,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * The incoming changed value is ignored; the flags captured at construction are used instead,
     * with bit 0 forced on.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Only the composer comes from this call rather than from the capture.
        SoundButton(
            soundData,
            onClick,
            soundButtonType,
            modifier,
            composer,
            BitPacking.updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
