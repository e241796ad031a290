/*
 * Preview entry that wraps ItemsCardsStackLambdas.lambda1 in UiKitTheme with default arguments. It
 * then installs a new instance of itself, built from the updated flags, on whatever e.s() returns.
 */
package com.dorrarex.petka.presentation.about.utils

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.BitPacking
import com.dorrarex.platform.components.uikit.compose.theme.ThemeKt
import kotlin.jvm.internal.Lambda

internal class ItemsListContainerNoImagePreviewLambda(private val changed: Int) : Lambda<Unit>(2), Function2<d?, Int, Unit> {
    override fun invoke(d_2: d?, i: Int) {
        val changedSnapshot: Int = BitPacking.updateChangedFlags(changed or 0x1)
        val e = d_2 as e
        e.a0(-1829757026)
        // The theme call gives way to e.S() only when the updated flags are zero and e.y() is
        // true.
        if (changedSnapshot == 0 && e.y()) {
            e.S()
        } else {
            ThemeKt.UiKitTheme(null, null, false, ItemsCardsStackLambdas.lambda1, e, 0xc00, 0x7)
        }
        val endRestartGroup = e.s()
        if (endRestartGroup != null) {
            endRestartGroup.d_2 = ItemsListContainerNoImagePreviewLambda(changedSnapshot)
        }
    }
}
