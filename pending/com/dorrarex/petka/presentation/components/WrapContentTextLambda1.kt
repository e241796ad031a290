/*
 * Stacks two long sample strings in one node built from LayoutUtils.columnPolicy, with a spacing
 * made from 12f and ColorTools.CENTER_HORIZONTALLY. The first string goes to t3.b and the second
 * to WrapContentText, each with a c.f modifier that combines colors.secondaryText and
 * BorderStyle.DEFAULT. Node calls run c0, then l(factory) or m0 by O, then the four updates, then
 * the two texts, then q(true).
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.material3.t3
import androidx.compose.runtime.u0
import app.core.AppColors
import app.core.BorderStyle
import app.core.ColorTools
import app.core.ComposeUpdater
import app.core.LayoutUtils
import app.core.ModifierCompanion
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.core.ys

internal object WrapContentTextLambda1 : Lambda<kotlin.Unit>(2),
    Function2<androidx.compose.runtime.d, Int, kotlin.Unit> {
    override fun invoke(composer: androidx.compose.runtime.d, changed: Int) {
        if ((changed and 0xb) == 0x2 && (composer as androidx.compose.runtime.e).y()) {
            (composer as androidx.compose.runtime.e).S()
        } else {
            val defaultArrangement = androidx.compose.foundation.layout.c.a
            val spacing = androidx.compose.foundation.layout.c.g(12f)
            val modifierCompanion = ModifierCompanion.instance
            // Column node with both texts
            val measurePolicy = LayoutUtils.columnPolicy(spacing, ColorTools.CENTER_HORIZONTALLY, composer, 6)
            val composerImpl = composer as androidx.compose.runtime.e
            // P is read before c0 and compared with K() later to decide whether updateKeyHash
            // runs.
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val modifier = androidx.compose.ui.b.c(composer, modifierCompanion)
            val factory = androidx.compose.ui.node.d.b
            // Any a_3 that is not a ys ends the body here through c.b() and a thrown
            // NullPointerException.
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
            if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                ComposeUpdater.updateKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            u0.b(composer, modifier, androidx.compose.ui.node.d.d)
            composerImpl.Z(-703116517)
            // colorsLocal keeps one key for both color reads, and each read is wrapped in
            // Z(-703116517) and q(false).
            val colorsLocal = UiKitTheme.LocalUiKitColors
            val colors = composerImpl.k(colorsLocal) as AppColors
            composerImpl.q(false)
            val background = colors.secondaryText
            val shape = BorderStyle.DEFAULT
            // t3.b takes 21 arguments here, with the composer eighteenth and 0x1fffc last.
            t3.b(
                "Some long text that can be on multiple lines (material)",
                androidx.compose.foundation.c.f(modifierCompanion, background, shape),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0x0,
                false,
                0x0,
                0x0,
                null,
                null,
                composer,
                0x6,
                0x0,
                0x1fffc,
            )
            composerImpl.Z(-703116517)
            // The second read uses the same colorsLocal key, so both backgrounds take
            // secondaryText from whatever this lookup returns.
            val customColors = composerImpl.k(colorsLocal) as AppColors
            composerImpl.q(false)
            // WrapContentText takes one 0x0 fewer than t3.b before the trailing nulls, and its
            // last mask is 0xfffc rather than 0x1fffc.
            WrapContentText(
                "Some long text that can be on multiple lines (custom)",
                androidx.compose.foundation.c.f(modifierCompanion, customColors.secondaryText, shape),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0x0,
                false,
                0x0,
                null,
                null,
                composer,
                0x6,
                0x0,
                0xfffc,
            )
            // q(true) comes after both texts, so both calls fall between the node start and this
            // end.
            composerImpl.q(true)
        }
    }
}
