package com.dorrarex.platform.components.myk.auth.common.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.ScaleEffectProvider

// Empty actions content: it only skips when the composer allows it.
internal object KasperskyTopAppBarLambda2 : Function3<ScaleEffectProvider, d, Int, Unit> {
    override fun invoke(
        scope: ScaleEffectProvider,
        composer: d,
        changed1: Int
    ) {
        // Worked example: changed1 = 16 gives 16 and 0x51 = 16, so y() is asked. changed1 = 17
        // gives 17, so it returns.
        if ((changed1 and 0x51) != 16 || !(composer as e).y()) {
            return
        }
        (composer as e).S()
    }
}
