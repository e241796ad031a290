/*
 * Emits one node whose background is a hexagon: the same 150f value goes to w.o twice, and c.f
 * joins the result with colors.border and BorderStyle.DEFAULT. Node work follows the order c0,
 * then l(factory) when O is true or m0 otherwise, then the measure policy, local map, key hash and
 * modifier updates, then q(true).
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.foundation.layout.w
import androidx.compose.runtime.u0
import app.core.AppColors
import app.core.BorderStyle
import app.core.ColorTools
import app.core.ComposeUpdater
import app.core.ModifierCompanion
import app.core.PainterResources
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.core.ys

internal object HexagonShapeLambda2 : Lambda<kotlin.Unit>(2),
    Function2<androidx.compose.runtime.d, Int, kotlin.Unit> {
    override fun invoke(composer: androidx.compose.runtime.d, changed: Int) {
        if ((changed and 0xb) == 0x2 && (composer as androidx.compose.runtime.e).y()) {
            (composer as androidx.compose.runtime.e).S()
        } else {
            val modifierCompanion = ModifierCompanion.instance
            // Changing size alters both values given to w.o at once, unlike the 100f-and-150f and
            // 150f-and-100f variants.
            val size = 150f
            val hexagon = PainterResources.hexagon(w.o(modifierCompanion, size, size), composer)
            val composerImpl = composer as androidx.compose.runtime.e
            composerImpl.Z(-703116517)
            val colors = composerImpl.k(UiKitTheme.LocalUiKitColors) as AppColors
            composerImpl.q(false)
            val background = androidx.compose.foundation.c.f(hexagon, colors.border, BorderStyle.DEFAULT)
            // Emits an empty Box node with the hexagon background
            val measurePolicy = androidx.compose.foundation.layout.f.e(ColorTools.TOP_START, false)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val modifier = androidx.compose.ui.b.c(composer, background)
            val factory = androidx.compose.ui.node.d.b
            // A non-ys a_3 leads to c.b() and then a thrown NullPointerException before any node
            // call.
            if (composerImpl.a_3 !is ys) {
                androidx.compose.runtime.c.b()
                throw NullPointerException()
            }
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.m0()
            }
            u0.b(composer, measurePolicy, androidx.compose.ui.node.d.f)
            u0.b(composer, localMap, androidx.compose.ui.node.d.e)
            val setKeyHash = androidx.compose.ui.node.d.g
            // updateKeyHash runs whenever O is true; otherwise it runs only when K() differs from
            // the P value read earlier, for example P = 42 against K() = 7.
            if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                ComposeUpdater.updateKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            u0.b(composer, modifier, androidx.compose.ui.node.d.d)
            composerImpl.q(true)
        }
    }
}
