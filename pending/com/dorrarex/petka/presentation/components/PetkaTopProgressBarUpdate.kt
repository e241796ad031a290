/*
 * Restarts PetkaTopProgressBar with the steps, current step, finished flag, modifier and flags
 * captured when it was created. Each call goes straight back into that composable with the current
 * composer.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2
import app.core.ProgressStep

// Re-runs PetkaTopProgressBar when its recompose scope restarts
class PetkaTopProgressBarUpdate(
    private val steps: List<ProgressStep>,
    private val currentStep: ProgressStep,
    private val stepFinished: Boolean,
    private val modifier: Modifier2,
    private val changed: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    /**
     * updateFlags is ignored. Only changed gets its lowest bit set before packing, so 6 goes in as
     * 7, while defaultFlags passes through as captured.
     */
    override fun invoke(composer: Composer, updateFlags: Int) {
        PetkaTopProgressBar(steps ,currentStep ,stepFinished ,modifier
            ,composer ,BitPacking.packBits(changed or 1) ,defaultFlags
        )
    }
}
