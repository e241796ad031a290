package com.dorrarex.platform.components.myk.auth.common.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e

// Empty content: it only skips when the composer allows it.
internal object KasperskyTopAppBarLambda1 : Function2<d, Int, Unit> {
    override fun invoke(composer: d, changed: Int) {
        // Worked example: changed = 2 gives 2 and 0xb = 2, so y() is asked. changed = 3 gives 3,
        // so it returns at once.
        if ((changed and 0xb) != 2 || !(composer as e).y()) {
            return
        }
        (composer as e).S()
    }
}
