package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.w
import androidx.compose.material3.t3
import androidx.compose.runtime.u0
import app.core.Alignments
import app.core.AppColors
import app.core.ComposeUtils
import app.core.ModifierCompanion
import app.core.NodeApplier
import app.core.PainterResources
import app.core.RowPolicies
import app.core.StringResources
import app.core.UiKitTypography
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import kotlin.ranges.coerceAtMost

/**
 * Content of the changes-saved snackbar: an icon and a text in one row, spaced 12 apart, with
 * padding values 10 and 2 around the row.
 */
internal object EditProfileChangesSavedSnackbarLambda1 : Function2<androidx.compose.runtime.d, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.d, p2: Int) {
        // 0xb keeps bits 0, 1 and 3 of p2; only a result of exactly 2 can lead to the early
        // return.
        if ((p2 and 0xb) == 2) {
            val skippingComposer = p1 as androidx.compose.runtime.e
            if (skippingComposer.y()) {
                skippingComposer.S()
                return
            }
        }
        val verticalAlignment = Alignments.centerVertically
        val start = androidx.compose.foundation.layout.c.a
        val spacing = androidx.compose.foundation.layout.c.g(12f)
        val modifierCompanion = ModifierCompanion
        val smallPadding = 2f
        val paddedModifier = androidx.compose.foundation.layout.a.u(modifierCompanion, 10f, smallPadding)
        val measurePolicy = RowPolicies.measurePolicy(spacing, verticalAlignment, p1, 54)
        val composer = p1 as androidx.compose.runtime.e
        val compositeKeyHash = composer.P
        val localMap = composer.m()
        val materializedModifier = androidx.compose.ui.b.c(p1, paddedModifier)
        val factory = androidx.compose.ui.node.d.b
        // The row node is only emitted through a NodeApplier; any other applier ends here with an
        // exception.
        if (composer.a_3 !is NodeApplier) {
            androidx.compose.runtime.c.b()
            throw NullPointerException()
        }
        // Row layout node
        composer.c0()
        // The setters below act on the node entered here, so this step must come before them.
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.m0()
        }
        u0.b(p1, measurePolicy, androidx.compose.ui.node.d.f)
        u0.b(p1, localMap, androidx.compose.ui.node.d.e)
        val setCompositeKeyHash = androidx.compose.ui.node.d.g
        // The key hash is written when O is set or when K() no longer matches the hash read above.
        if (composer.O || composer.K() != compositeKeyHash) {
            ComposeUtils.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        u0.b(p1, materializedModifier, androidx.compose.ui.node.d.d)
        // The 24-sized icon reuses smallPadding, so its padding and the row's second padding value
        // change together.
        Image(
            0.0F,
            70,
            124,
            p1,
            null,
            androidx.compose.foundation.layout.a.t(w.n(modifierCompanion, 24f), smallPadding),
            null,
            PainterResources.get(R.drawable.icv_exclamation_mark_filled, p1, 0),
            null,
            null
        )
        val text = StringResources.get(R.string.edit_pet_profile_changes_saved_snackbar_text, p1)
        // Each Z call is followed by one k read and q(false); keep each group together when
        // editing.
        composer.Z(-1152023942)
        val typography = composer.k(LocalUiKitTypography) as UiKitTypography
        composer.q(false)
        val textStyle = typography.snackbarText
        composer.Z(-703116517)
        val colors = composer.k(LocalUiKitColors) as AppColors
        composer.q(false)
        val textColor = colors.snackbarContent
        // The weight is the constant 1.0, so this check never throws.
        if (!(1.0F > 0.0)) {
            val message = ComposeUtils.concat("invalid weight ", 1.0F, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        // Weight 1.0 with fill set gives the text the row width left after the icon;
        // coerceAtMost(Float.MAX_VALUE) leaves 1.0 unchanged.
        t3.b(
            text,
            androidx.compose.ui.platform.e.k(
                "EditProfileSnackbar_text",
                LayoutWeightElement(1.0F.coerceAtMost(Float.MAX_VALUE), true)
            ),
            textColor,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            p1,
            0,
            0,
            65528
        )
        composer.q(true)
    }
}
