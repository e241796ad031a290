/*
 * Holds the preview body that SoundPlayingOverlayPreviewScope wraps in UiKitTheme. When it runs,
 * it reads AppColors from LocalUiKitColors and builds a background modifier and a row measure
 * policy. It then emits one layout node between c0() and q(true), hands it the measure policy,
 * local map, key hash and materialized modifier, and places two SoundPlayingOverlay calls inside.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.pet_avatar_views

import androidx.compose.foundation.layout.w
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.u0
import app.core.AppColors
import app.core.ComposerHelpers
import app.core.ModifierCompanion
import app.core.NodeApplier
import app.core.RowPolicies
import app.core.UiAlignments
import app.core.UiShapes
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

object SoundPlayingOverlaySingletons {
    // Preview content: two overlays of different sizes in a row on the theme background
    val soundPlayingOverlayLambda: Function2<d, Int, Unit> =
              fun (composer: d, changed: Int) {
                 // The body runs unless the masked flags equal 0b0010 and y() returns true:
                 // changed = 0b0110 masks to 0b0010 and can go to S(), while changed = 0b0011
                 // masks to 0b0011 and always runs the body.
                 if ((changed and 0b1011) != 0b0010 || !(composer as e).y()) {
                    val modifier = ModifierCompanion.INSTANCE
                    val composerImpl = composer as e
                    // Theme colours are read inside a replaceable group
                    composerImpl.Z(-703116517)
                    val colors = composerImpl.k(LocalUiKitColors) as AppColors
                    composerImpl.q(false)
                    val backgroundModifier = androidx.compose.foundation.c.f(modifier, colors.backgroundColor, UiShapes.backgroundShape)
                    val start = androidx.compose.foundation.layout.c.a
                    val measurePolicy = RowPolicies.measurePolicy(androidx.compose.foundation.layout.c.g(12f), UiAlignments.verticalAlignment, composer, 6)
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materializedModifier = androidx.compose.ui.b.c(composer, backgroundModifier)
                    val nodeConstructor = androidx.compose.ui.node.d.b
                    // When the applier a is not a NodeApplier, c.b() is called and a
                    // NullPointerException follows, so nothing below runs against any other
                    // applier.
                    if (composerImpl.a !is NodeApplier<*>) {
                        androidx.compose.runtime.c.b()
                        throw NullPointerException()
                    }
                    // Emit the row layout node
                    composerImpl.c0()
                    // O chooses between building the node from nodeConstructor and calling m0();
                    // both paths then take the same u0.b writes.
                    if (composerImpl.O) {
                        composerImpl.l(nodeConstructor)
                    } else {
                        composerImpl.m0()
                    }
                    u0.b(composer, measurePolicy, androidx.compose.ui.node.d.f)
                    u0.b(composer, localMap, androidx.compose.ui.node.d.e)
                    val setCompositeKeyHash = androidx.compose.ui.node.d.g
                    // Re-apply the key hash when inserting or when it changed
                    if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                        ComposerHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    u0.b(composer, materializedModifier, androidx.compose.ui.node.d.d)
                    // The two overlays differ only in sizing: w.n gets 128f with indicatorSize
                    // 32f, then 64f with 24f; both pass 54 as changed and 0 as defaultFlags.
                    SoundPlayingOverlay(w.n(modifier, 128f), 32f, composer, 54, 0
                    )
                    SoundPlayingOverlay(w.n(modifier, 64f), 24f, composer, 54, 0
                    )
                    composerImpl.q(true)
                 }  else {
                    (composer as e).S()
                 }
              }
}
