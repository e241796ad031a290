/*
 * Holds four preview bodies for SoundPlayingView in two pairs. soundPlayingLambda1 and
 * soundPlayingLambda3 each draw a row on the theme background. That row holds one SoundPlayingView
 * per SoundPlayingViewType, BIG, MEDIUM and SMALL, and is built the same way as in
 * SoundPlayingOverlaySingletons. soundPlayingLambda2 and soundPlayingLambda4 only wrap those two
 * in UiKitTheme. Every lambda applies the same flag test and calls S() instead of its body when
 * the test fails.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.pet_avatar_views

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.u0
import app.core.AppColors
import app.core.ComposerHelpers
import app.core.ModifierCompanion
import app.core.NodeApplier
import app.core.RowPolicies
import app.core.SoundDataStub
import app.core.UiAlignments
import app.core.UiShapes
import com.dorrarex.platform.components.bletags.localsearch.api.domain.SoundDataUnavailable
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

object SoundPlayingViewSingletons {
    // Preview content: every view type in the non-playing state
    val soundPlayingLambda1: Function2<d, Int, Unit> =
              fun (composer: d, changed: Int) {
                 // changed = 0b1010 masks with 0b1011 to 0b1010, so the body runs whatever y()
                 // returns; only a masked 0b0010, for example from changed = 0b0110, lets y()
                 // decide.
                 if ((changed and 0b1011) != 0b0010 || !(composer as e).y()) {
                    val modifier = ModifierCompanion.INSTANCE
                    val composerImpl = composer as e
                    // Theme colours are read inside a replaceable group
                    composerImpl.Z(-703116517)
                    val colors = composerImpl.k(LocalUiKitColors) as AppColors
                    composerImpl.q(false)
                    val backgroundModifier = androidx.compose.foundation.c.f(modifier, colors.backgroundColor, UiShapes.backgroundShape)
                    val start = androidx.compose.foundation.layout.c.a
                    // The measure policy gets the same arguments as the row in the overlay
                    // preview, c.g(12f) and UiAlignments.verticalAlignment, with 6 as its flags.
                    val measurePolicy = RowPolicies.measurePolicy(androidx.compose.foundation.layout.c.g(12f), UiAlignments.verticalAlignment, composer, 6)
                    // P is read before c0(); when O is false and K() still equals this value,
                    // updateCompositeKeyHash is skipped.
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materializedModifier = androidx.compose.ui.b.c(composer, backgroundModifier)
                    val nodeConstructor = androidx.compose.ui.node.d.b
                    // A non-NodeApplier applier stops the lambda here with c.b() and a
                    // NullPointerException, before any node is started.
                    if (composerImpl.a !is NodeApplier<*>) {
                        androidx.compose.runtime.c.b()
                        throw NullPointerException()
                    }
                    // Emit the row layout node
                    composerImpl.c0()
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
                    // Between this row and soundPlayingLambda3, BIG and MEDIUM differ only in the
                    // third and fifth arguments, false here and true there; every item passes null
                    // first and sixth and 0x20 last.
                    SoundPlayingView(null, SoundDataStub(false), false, SoundPlayingViewType.BIG, false, null, composer, 28038, 0x20)
                    SoundPlayingView(null, SoundDataStub(false), false, SoundPlayingViewType.MEDIUM, false, null, composer, 28038, 0x20)
                    // SMALL alone gets SoundDataUnavailable instead of SoundDataStub(false), and
                    // its flags are 28102 instead of 28038, a difference of 64.
                    SoundPlayingView(null, SoundDataUnavailable, false, SoundPlayingViewType.SMALL, false, null, composer, 28102, 0x20)
                    // q(true) pairs with c0() above, so all three SoundPlayingView calls must stay
                    // between them.
                    composerImpl.q(true)
                 }  else {
                    (composer as e).S()
                 }
              }
    /**
     * Passes null, null and false to UiKitTheme with soundPlayingLambda1 as content and 3072 and
     * 0x7 as flags, the same values SoundPlayingOverlayPreviewScope uses, where 0x7 is written
     * 0b0111.
     */
    val soundPlayingLambda2: Function2<d, Int, Unit> =
              fun (composer: d, changed: Int) {
                 if ((changed and 0b1011) != 0b0010 || !(composer as e).y()) {
                    UiKitTheme(null, null, false, soundPlayingLambda1, composer, 3072, 0x7)
                 }  else {
                    (composer as e).S()
                 }
              }
    // Preview content: every view type in the playing state
    val soundPlayingLambda3: Function2<d, Int, Unit> =
              fun (composer: d, changed: Int) {
                 // Same flag test as soundPlayingLambda1; the row setup up to the SoundPlayingView
                 // calls repeats it line for line.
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
                    if (composerImpl.a !is NodeApplier<*>) {
                        androidx.compose.runtime.c.b()
                        throw NullPointerException()
                    }
                    // Emit the row layout node
                    composerImpl.c0()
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
                    // In this row SMALL also gets SoundDataStub(false), so all three items share
                    // data and flags 28038 and differ only in SoundPlayingViewType.
                    SoundPlayingView(null, SoundDataStub(false), true, SoundPlayingViewType.BIG, true, null, composer, 28038, 0x20)
                    SoundPlayingView(null, SoundDataStub(false), true, SoundPlayingViewType.MEDIUM, true, null, composer, 28038, 0x20)
                    SoundPlayingView(null, SoundDataStub(false), true, SoundPlayingViewType.SMALL, true, null, composer, 28038, 0x20)
                    composerImpl.q(true)
                 }  else {
                    (composer as e).S()
                 }
              }
    /**
     * soundPlayingLambda3 is read only when this function runs, after the object has finished
     * initialising, so the property order does not decide whether it is set.
     */
    val soundPlayingLambda4: Function2<d, Int, Unit> =
              fun (composer: d, changed: Int) {
                 if ((changed and 0b1011) != 0b0010 || !(composer as e).y()) {
                    UiKitTheme(null, null, false, soundPlayingLambda3, composer, 3072, 0x7)
                 }  else {
                    (composer as e).S()
                 }
              }
}
