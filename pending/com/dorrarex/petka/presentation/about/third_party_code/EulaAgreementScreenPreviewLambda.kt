/*
 * Preview entry that shows ThirdPartyCodeScreenLambdas.lambda4 inside UiKitTheme with default
 * arguments. It then hands whatever e.s() returns a fresh copy of itself, built from the updated
 * flags.
 */
package com.dorrarex.petka.presentation.about.third_party_code

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.ThemeKt
import kotlin.jvm.internal.Lambda

internal class EulaAgreementScreenPreviewLambda(private val changed: Int) : Lambda<Unit>(2), Function2<d?, Int, Unit> {
    override fun invoke(d_2: d?, i: Int) {
        val changedSnapshot: Int = BitPacking.updateChangedFlags(changed or 0x1)
        val e = d_2 as e
        e.a0(551863203)
        // The theme call is skipped, and e.S() runs instead, only when the updated flags are zero
        // and e.y() returns true.
        if (changedSnapshot == 0 && e.y()) {
            e.S()
        } else {
            ThemeKt.UiKitTheme(null, null, false, ThirdPartyCodeScreenLambdas.lambda4, e, 0xc00, 0x7)
        }
        val endRestartGroup = e.s()
        if (endRestartGroup != null) {
            endRestartGroup.d_2 = EulaAgreementScreenPreviewLambda(changedSnapshot)
        }
    }
}
