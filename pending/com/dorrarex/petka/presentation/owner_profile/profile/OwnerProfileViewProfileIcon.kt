package com.dorrarex.petka.presentation.owner_profile.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.u0
import app.core.BlendModes
import app.core.ColorTools
import app.core.ColorUtils
import app.core.ComposeHelpers
import app.core.ModifierCompanion
import app.core.NodeApplier
import app.core.PainterResources
import app.core.ReadableState
import app.core.RowLayouts
import app.core.UiKitColors
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.PetBadge
import com.dorrarex.petka.presentation.main_screen.notification_center.atoms.Indicator
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

/**
 * Trailing slot of the view-profile row, made of an optional indicator followed by a right arrow.
 */
internal class OwnerProfileViewProfileIcon(private val hasUserSeenOwnerContactInfoScreenFormState: ReadableState<Boolean>) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The early return needs exactly 2 in the bits of 0xB and composer.y() returning true.
        if ((p2 and 0xB) == 2) {
            val composer = p1 as ComposerImpl
            if (composer.y()) {
                composer.S()
                return
            }
        }
        val verticalAlignment = ColorTools.centerVertically
        val modifier = ModifierCompanion
        val measurePolicy = RowLayouts.measurePolicy(androidx.compose.foundation.layout.c.a, verticalAlignment, p1, 48)
        val composer = p1 as ComposerImpl
        val compoundKeyHash = composer.P
        val localMap = composer.m()
        val materializedModifier = androidx.compose.ui.b.c(p1, modifier)
        val factory = androidx.compose.ui.node.d.b
        // Node creation requires the expected applier.
        if (composer.a_3 !is NodeApplier<*>) {
            androidx.compose.runtime.c.b()
            throw NullPointerException()
        }
        // This opens the row node. It is closed by composer.q(true) at the end, and the indicator
        // and arrow are emitted inside it.
        composer.c0()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.m0()
        }
        u0.b(p1, measurePolicy, androidx.compose.ui.node.d.f)
        u0.b(p1, localMap, androidx.compose.ui.node.d.e)
        val setCompositeKeyHash = androidx.compose.ui.node.d.g
        if (composer.O || composer.K() != compoundKeyHash) {
            ComposeHelpers.setCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
        }
        u0.b(p1, materializedModifier, androidx.compose.ui.node.d.d)
        // Z(649598857) is closed by the q(false) below even when the branch is skipped, so the
        // pair stays balanced either way.
        composer.Z(649598857)
        // The indicator shows only while the state reads false. Once it reads true, only the arrow
        // remains.
        if (!hasUserSeenOwnerContactInfoScreenFormState.value) {
            val badgeComposer = p1 as ComposerImpl
            // Each Z(-703116517) is closed by q(false) right after the colors are read, and new
            // reads should keep that pairing.
            badgeComposer.Z(-703116517)
            val colors = badgeComposer.k(LocalUiKitColors) as UiKitColors
            badgeComposer.q(false)
            Indicator(colors.badge, null, p1, 0, 2)
        }
        composer.q(false)
        // The arrow is emitted after the indicator, so it always comes last in the row.
        val arrow = PainterResources.painter(R.drawable.icv_arrow_right, p1, 0)
        val blendMode = BlendModes.srcIn
        val iconComposer = p1 as ComposerImpl
        iconComposer.Z(-703116517)
        val colors = iconComposer.k(LocalUiKitColors) as UiKitColors
        iconComposer.q(false)
        PetBadge(0.0f, 64, 61, p1, null, null, ColorUtils.tint(5, colors.icon), arrow, null, null)
        composer.q(true)
    }
}
