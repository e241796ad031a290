package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e

/* compiled from: MykLicensesScreen.kt */
object MykLicensesScreenLambda1 : Function2<d, Int, Unit> {
    /**
     * Emits nothing; with changed and 0xb equal to 2 and y() true, S() is the only call made.
     */
    override fun invoke(composer: d, changed: Int) {
        // Empty content: only skips to the group end when nothing changed
        if ((changed and 0xb) == 2 && (composer as e).y()) {
            (composer as e).S()
        }
    }
}
