/*
 * Captures the arguments of one SmallSoundButtonContent call and, when invoked, calls it again
 * with the stored data, modifier and flags.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.sound_button

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2
import app.core.SoundData
import kotlin.jvm.internal.Lambda

internal class SmallSoundButtonContentLambda(
    private val soundData: SoundData,
    private val modifier: Modifier2,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Only the stored flags are used, with bit 0 set and passed through
        // BitPacking.updateChangedFlags; the changed argument is ignored.
        SmallSoundButtonContent(
            soundData,
            modifier,
            composer,
            BitPacking.updateChangedFlags(changedFlags or 1),
            defaultFlags
        )
    }
}
