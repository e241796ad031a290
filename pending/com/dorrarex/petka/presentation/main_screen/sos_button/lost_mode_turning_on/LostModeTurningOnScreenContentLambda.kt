/*
 * Emits one layout node holding a disclaimer text and a primary button, measured with a 12-unit
 * spacing policy. The node is set up in a fixed order: measure policy, local map, composite key
 * hash, then modifier. After that the two children are emitted and the node is closed with
 * q(true). The button's click handler and enabled state are the two captured fields, passed on
 * unchanged.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_on

import androidx.compose.foundation.layout.w
import androidx.compose.material3.t3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.e
import androidx.compose.runtime.u0
import com.dorrarex.petka.R
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import com.dorrarex.platform.components.uikit.compose.widgets.ButtonMainPrimaryL
import kotlin.jvm.internal.Lambda
import app.core.AlignmentCompanion
import app.core.AppColors
import app.core.Applier
import app.core.ComposeUpdater
import app.core.LayoutUtils
import app.core.ModifierCompanion
import app.core.StringResources
import app.core.TextAlignValue
import app.core.UiKitTypography

internal class LostModeTurningOnScreenContentLambda(
    private val onTurnOnButtonClicked: () -> Unit,
    private val isTurnOnButtonEnabled: Boolean
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed: skip this group when the composer allows it.
        if ((changed and 11) == 2) {
            val skippingComposer = composer as e
            if (skippingComposer.y()) {
                skippingComposer.S()
                return
            }
        }
        val spacing = androidx.compose.foundation.layout.c.g(12f)
        val modifierCompanion = ModifierCompanion.INSTANCE
        val measurePolicy = LayoutUtils.columnMeasurePolicy(spacing, AlignmentCompanion.columnHorizontal, composer, 6)
        val composerImpl = composer as e
        // The key hash and local map are read before c0, so the hash can be compared with K() and
        // both can be stored on the node below.
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = androidx.compose.ui.b.c(composer, modifierCompanion)
        val constructor = androidx.compose.ui.node.d.b
        if (composerImpl.a_3 !is Applier<*>) {
            // Always throws for an unexpected applier.
            androidx.compose.runtime.c.b()
            throw NullPointerException()
        }
        // When O is true, the node constructor is passed to l; otherwise m0 is called. The u0.b
        // setters below run on either path.
        composerImpl.c0()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        u0.b(composer, measurePolicy, androidx.compose.ui.node.d.f)
        u0.b(composer, localMap, androidx.compose.ui.node.d.e)
        val setCompositeKeyHash = androidx.compose.ui.node.d.g
        // The key hash is written only when O is true or K() no longer equals the hash read before
        // c0, so an unchanged hash causes no write.
        if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
            ComposeUpdater.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        u0.b(composer, materializedModifier, androidx.compose.ui.node.d.d)
        // The button label is fetched as the format argument of the disclaimer, so the disclaimer
        // quotes the same text the button shows below. Changing that string resource changes both.
        val disclaimer = StringResources.stringResourceWithArgs(
            R.string.lost_mode_turning_on_disclaimer,
            arrayOf<Any>(StringResources.stringResource(R.string.lost_mode_turning_on_button_text, composer)),
            composer
        )
        // Each Z(key) is matched by q(false) right after the k lookup it brackets. Dropping either
        // side unbalances the pair.
        composerImpl.Z(-1152023942)
        val typography = composerImpl.k(LocalUiKitTypography) as UiKitTypography
        composerImpl.q(false)
        val style = typography.captionRegular
        composerImpl.Z(-703116517)
        val colors = composerImpl.k(LocalUiKitColors) as AppColors
        composerImpl.q(false)
        // The disclaimer is drawn in the captionRegular style and the textTertiary colour looked
        // up just above.
        t3.b(
            disclaimer, null, colors.textTertiary, 0L, null, null, null, 0L, null, TextAlignValue(3), 0L, 0, false,
            0, 0, null, style, composer, 0, 0, 65018
        )
        ButtonMainPrimaryL(
            48, 120, composer, w.c(modifierCompanion, 1.0f), null, null, null,
            StringResources.stringResource(R.string.lost_mode_turning_on_button_text, composer),
            onTurnOnButtonClicked, isTurnOnButtonEnabled, false
        )
        // Matches the c0 that opened the node, closing it after both children.
        composerImpl.q(true)
    }

}
