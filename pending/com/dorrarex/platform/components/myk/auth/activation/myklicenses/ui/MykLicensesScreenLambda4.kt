/*
 * Calls innerMykLicensesScreen with a MykLicensesState built from null, false and 15 and null for
 * the next two arguments, unless changed ANDed with 0xb is 2 and y() holds.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.MykLicensesState

/* compiled from: MykLicensesScreen.kt */
object MykLicensesScreenLambda4 : Function2<d, Int, Unit> {
    override fun invoke(composer: d, changed: Int) {
        if ((changed and 0xb) != 2 || !(composer as e).y()) {
            innerMykLicensesScreen(MykLicensesState(null, false, 15), null, null, composer, 0, 6)
            return
        }

        (composer as e).S()
    }
}
