/*
 * Supplies the scaffold body for the license screen. It reads the theme colors, then emits an a.a
 * container whose modifier paints colors.background with the default shape, applies w.c and insets
 * by the scaffold padding. Its content is InnerMykLicensesScreenBoxContent, built from the same
 * state and callback.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.foundation.layout.w
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import com.dorrarex.platform.components.uikit.compose.theme.AppTheme
import app.core.Alignments
import app.core.ComposableLambdas
import app.core.ContentPadding
import app.core.EmptyModifier
import app.core.MykLicensesAction
import app.core.MykLicensesState
import app.core.Shapes
import app.core.ThemeColors

internal class InnerMykLicensesScreenScaffoldContent(
    private val state: MykLicensesState,
    val callback: (MykLicensesAction) -> Unit
) : (ContentPadding, d, Int) -> Unit {
    override fun invoke(paddingValues: ContentPadding, composer: d, changed: Int) {
        var dirty = changed
        // The 0xE group describes paddingValues. If the caller left it empty, it is set to 0x4 or
        // 0x2 depending on composer.g(paddingValues).
        if ((changed and 0xE) == 0) {
            dirty = dirty or (if ((composer as e).g(paddingValues)) 0x4 else 0x2)
        }
        if ((dirty and 0x5B) == 18) {
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        val baseModifier = EmptyModifier
        val composerImpl = composer as e
        // The color lookup is bracketed by Z and q(false) under a fixed key, so this read forms
        // its own group.
        composerImpl.Z(-703116517)
        val colors = composerImpl.k(AppTheme.localColors) as ThemeColors
        composerImpl.q(false)
        // The padding is applied after the background, so the background also covers the area that
        // paddingValues insets.
        androidx.compose.foundation.layout.a.a(
            androidx.compose.foundation.layout.a.s(
                androidx.compose.foundation.c.f(baseModifier, colors.background, Shapes.defaultShape).then(w.c),
                paddingValues),
            Alignments.boxAlignment, false,
            ComposableLambdas.composableLambda(composer, -101464717, true, InnerMykLicensesScreenBoxContent(state, callback)),
            composer, 3120, 4)
    }
}
