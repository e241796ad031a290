/*
 * Collects shared composable bodies, each a Function2 or Function3 that takes a Composer and a
 * changed-flags Int. Every body tests the masked flags: on a match, and when composer.y() returns
 * true, it calls composer.S(). Lambdas 1 to 18 emit nothing either way, while the later ones emit
 * content when that test fails. lambda28 ties the rest together by calling scrollableScaffold with
 * lambda22 (the disappearing toolbar), lambda23 (the content header), lambda24 (the back button
 * box), lambda26 (the bottom bar) and lambda27 (the 40-line text body). lambda26 in turn hands
 * lambda25 to scrollableBottomBar.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.foundation.layout.w
import androidx.compose.material3.t3
import androidx.compose.runtime.u0
import androidx.compose.runtime.d as Composer
import androidx.compose.runtime.e as ComposerImpl
import app.core.Applier
import app.core.ColorTools
import app.core.ComposeUpdater
import app.core.ModifierCompanion
import app.core.PaddingValues
import app.core.TextOptions
import app.core.UiKitTypography
import com.dorrarex.petka.presentation.components.image_buttons.BackButton
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import com.dorrarex.platform.components.uikit.compose.widgets.buttonMainPrimaryL

object ScrollableScaffoldLambdas {
    /**
     * The Float argument is ignored. Function3 bodies mask with 0b01010001 and compare to
     * 0b00010000, so changed = 16 matches (16 and 81 = 16) and reaches composer.y(), while changed
     * = 17 gives 17 and falls through with nothing emitted.
     */
    @JvmField
    val lambda1: Function3<Float, Composer, Int, Unit> =
        { _: Float, composer: Composer, changed: Int ->
            if ((changed and 0b01010001) == 0b00010000 && composer.y()) {
                composer.S()
            }
            Unit
        }

    /**
     * Function2 bodies mask with 0xb and compare to 2. Both changed = 2 and changed = 6 (6 and 0xb
     * = 2) reach composer.y(), but changed = 1 does not, and no branch emits anything.
     */
    @JvmField
    val lambda2: Function2<Composer, Int, Unit> =
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.y()) {
                composer.S()
            }
            Unit
        }

    @JvmField
    val lambda3: Function3<PaddingValues, Composer, Int, Unit> =
        { _: PaddingValues, composer: Composer, changed: Int ->
            if ((changed and 0b01010001) == 0b00010000 && composer.y()) {
                composer.S()
            }
            Unit
        }

    @JvmField
    val lambda4: Function2<Composer, Int, Unit> =
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.y()) {
                composer.S()
            }
            Unit
        }

    @JvmField
    val lambda5: Function3<Boolean, Composer, Int, Unit> =
        { _: Boolean, composer: Composer, changed: Int ->
            if ((changed and 0b01010001) == 0b00010000 && composer.y()) {
                composer.S()
            }
            Unit
        }

    @JvmField
    val lambda6: Function2<Composer, Int, Unit> =
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.y()) {
                composer.S()
            }
            Unit
        }

    @JvmField
    val lambda7: Function2<Composer, Int, Unit> =
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.y()) {
                composer.S()
            }
            Unit
        }

    /**
     * Lambdas 8 to 18 repeat the two check forms above and differ only in the type of the ignored
     * argument; none of them emits content.
     */
    @JvmField
    val lambda8: Function3<Float, Composer, Int, Unit> =
        { _: Float, composer: Composer, changed: Int ->
            if ((changed and 0b01010001) == 0b00010000 && composer.y()) {
                composer.S()
            }
            Unit
        }

    @JvmField
    val lambda9: Function2<Composer, Int, Unit> =
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.y()) {
                composer.S()
            }
            Unit
        }

    @JvmField
    val lambda10: Function3<PaddingValues, Composer, Int, Unit> =
        { _: PaddingValues, composer: Composer, changed: Int ->
            if ((changed and 0b01010001) == 0b00010000 && composer.y()) {
                composer.S()
            }
            Unit
        }

    @JvmField
    val lambda11: Function2<Composer, Int, Unit> =
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.y()) {
                composer.S()
            }
            Unit
        }

    @JvmField
    val lambda12: Function3<Boolean, Composer, Int, Unit> =
        { _: Boolean, composer: Composer, changed: Int ->
            if ((changed and 0b01010001) == 0b00010000 && composer.y()) {
                composer.S()
            }
            Unit
        }

    @JvmField
    val lambda13: Function2<Composer, Int, Unit> =
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.y()) {
                composer.S()
            }
            Unit
        }

    @JvmField
    val lambda14: Function2<Composer, Int, Unit> =
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.y()) {
                composer.S()
            }
            Unit
        }

    @JvmField
    val lambda15: Function2<Composer, Int, Unit> =
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.y()) {
                composer.S()
            }
            Unit
        }

    @JvmField
    val lambda16: Function2<Composer, Int, Unit> =
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.y()) {
                composer.S()
            }
            Unit
        }

    @JvmField
    val lambda17: Function2<Composer, Int, Unit> =
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) == 2 && composer.y()) {
                composer.S()
            }
            Unit
        }

    @JvmField
    val lambda18: Function3<Boolean, Composer, Int, Unit> =
        { _: Boolean, composer: Composer, changed: Int ->
            if ((changed and 0b01010001) == 0b00010000 && composer.y()) {
                composer.S()
            }
            Unit
        }

    /**
     * Draws the plain text "static" through t3.b with default arguments; the test is inverted
     * compared with lambda2, so content is emitted whenever the skip condition fails.
     */
    @JvmField
    val lambda19: Function2<Composer, Int, Unit> =
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.y()) {
                t3.b("static", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            } else {
                composer.S()
            }
            Unit
        }

    /**
     * Same as lambda19, but with the text "Fab".
     */
    @JvmField
    val lambda20: Function2<Composer, Int, Unit> =
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.y()) {
                t3.b("Fab", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            } else {
                composer.S()
            }
            Unit
        }

    /**
     * Draws 40 lines of sample text in the theme's bodyMRegular style; unlike lambda27, it ignores
     * the PaddingValues argument.
     */
    @JvmField
    val lambda21: Function3<PaddingValues, Composer, Int, Unit> =
        { _: PaddingValues, composer: Composer, changed: Int ->
            if ((changed and 0b01010001) != 0b00010000 || !composer.y()) {
                val modifier = w.c
                // Produces "Content 0\n" through "Content 39\n", so the string has 40 lines and
                // ends with a newline.
                val content = buildString {
                    for (index in 0 until 40) {
                        append("Content $index\n")
                    }
                }
                // The typography read sits between composer.Z with this key and composer.q(false);
                // lambda27 uses the same key and the same pairing.
                composer.Z(-1152023942)
                val typography = composer.k(LocalUiKitTypography) as UiKitTypography
                composer.q(false)
                val style = typography.bodyMRegular
                t3.b(content, modifier, 0L, 0L, null, null, null, 0L, null, TextOptions(3), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65020)
            } else {
                composer.S()
            }
            Unit
        }

    /**
     * This is the toolbar that lambda28 passes in, labeled "Disappearing Toolbar" with a capital
     * T, unlike DefaultDisappearingToolbarContentLambdas.
     */
    @JvmField
    val lambda22: Function2<Composer, Int, Unit> =
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.y()) {
                defaultDisappearingToolbarContent("Disappearing Toolbar", null, false, 0L, false, composer, 6, 30)
            } else {
                composer.S()
            }
            Unit
        }

    @JvmField
    val lambda23: Function3<PaddingValues, Composer, Int, Unit> =
        { paddingValues: PaddingValues, composer: Composer, changed: Int ->
            // Adds the padding argument's change state to the flags when the caller left it unknown
            val modChanged = if ((changed and 0xe) == 0) changed or (if (composer.g(paddingValues)) 4 else 2) else changed
            if ((modChanged and 0b01011011) != 18 || !composer.y()) {
                // The header modifier is a.s applied to ModifierCompanion.instance and
                // paddingValues. Example: changed = 0 with composer.g returning false gives
                // modChanged = 2, and 2 and 0b01011011 = 2, which is not 18, so the header draws.
                // changed = 16 with the same result gives 18, which leads to the composer.y()
                // check.
                defaultContentHeaderContent(
                    "Content header",
                    androidx.compose.foundation.layout.a.s(ModifierCompanion.instance, paddingValues),
                    false,
                    composer,
                    6,
                    4
                )
            } else {
                composer.S()
            }
            Unit
        }

    /**
     * Builds the box node inline: it reads composerImpl.P and composerImpl.m(), calls c0, then
     * calls either l(factory) or m0, stores values through u0.b, emits BackButton and ends with
     * composerImpl.q(true).
     */
    @JvmField
    val lambda24: Function2<Composer, Int, Unit> =
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.y()) {
                // Box aligned to the top start that holds the back button
                val modifier = androidx.compose.foundation.layout.a.x(ModifierCompanion.instance, 16f, 8f, 0.0f, 0.0f, 12)
                val measurePolicy = androidx.compose.foundation.layout.f.e(ColorTools.TOP_START, false)
                // The cast requires the runtime composer to be ComposerImpl; any other Composer
                // throws ClassCastException here.
                val composerImpl = composer as ComposerImpl
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materializedModifier = androidx.compose.ui.b.c(composer, modifier)
                val factory = androidx.compose.ui.node.d.b
                // If a_3 is not an Applier, androidx.compose.runtime.c.b() runs and a
                // NullPointerException is thrown, so no node work below happens.
                if (composerImpl.a_3 !is Applier) {
                    androidx.compose.runtime.c.b()
                    throw NullPointerException()
                }
                composerImpl.c0()
                // composerImpl.O chooses between l(factory) and m0, and the same flag later forces
                // the key hash write.
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.m0()
                }
                // Each u0.b call pairs one value with one d field: measurePolicy with f, localMap
                // with e, and, after the key hash step, materializedModifier with d.
                u0.b(composer, measurePolicy, androidx.compose.ui.node.d.f)
                u0.b(composer, localMap, androidx.compose.ui.node.d.e)
                val setCompositeKeyHash = androidx.compose.ui.node.d.g
                // The hash is written when O is true or when composerImpl.K() differs from the P
                // value read before the node calls.
                if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                    ComposeUpdater.updateCompoundKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                u0.b(composer, materializedModifier, androidx.compose.ui.node.d.d)
                // BackButton is the only child emitted between the node setup and
                // composerImpl.q(true).
                BackButton(6, 2, composer, null, {})
                composerImpl.q(true)
            } else {
                composer.S()
            }
            Unit
        }

    /**
     * Same full-width "Bottom bar" button as DefaultBottomBarContentLambdas.lambda1; lambda26
     * hands this one to scrollableBottomBar.
     */
    @JvmField
    val lambda25: Function2<Composer, Int, Unit> =
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.y()) {
                buttonMainPrimaryL(
                    12582966,
                    124,
                    composer,
                    w.c(ModifierCompanion.instance, 1.0f),
                    null,
                    null,
                    null,
                    "Bottom bar",
                    {},
                    false,
                    false
                )
            } else {
                composer.S()
            }
            Unit
        }

    @JvmField
    val lambda26: Function3<Boolean, Composer, Int, Unit> =
        { habEnabled: Boolean, composer: Composer, changed: Int ->
            // Adds the flag argument's change state to the flags when the caller left it unknown
            val modChanged = if ((changed and 0xe) == 0) changed or (if (composer.h(habEnabled)) 4 else 2) else changed
            if ((modChanged and 0b01011011) != 18 || !composer.y()) {
                // Only the 0xe bits of modChanged are forwarded, combined with 0x30000. Example:
                // changed = 0 with composer.h returning true gives modChanged = 4, which fails the
                // 18 test, so the bar draws with flags 4 or 0x30000 = 0x30004.
                scrollableBottomBar(
                    habEnabled,
                    null,
                    0L,
                    null,
                    false,
                    ScrollableScaffoldLambdas.lambda25,
                    composer,
                    (modChanged and 0xe) or 0x30000,
                    30
                )
            } else {
                composer.S()
            }
            Unit
        }

    /**
     * Example: changed = 4 keeps its value because 4 and 0xe is nonzero, and 4 and 0b01011011 = 0,
     * which is not 18, so the text draws.
     */
    @JvmField
    val lambda27: Function3<PaddingValues, Composer, Int, Unit> =
        { contentPadding: PaddingValues, composer: Composer, changed: Int ->
            // Adds the padding argument's change state to the flags when the caller left it unknown
            val modChanged = if ((changed and 0xe) == 0) changed or (if (composer.g(contentPadding)) 4 else 2) else changed
            if ((modChanged and 0b01011011) != 18 || !composer.y()) {
                // Unlike lambda21, the modifier is a.s applied to w.c and contentPadding, so the
                // padding argument reaches the text; the first flag Int passed to t3.b is 0 rather
                // than 48.
                val modifier = androidx.compose.foundation.layout.a.s(w.c, contentPadding)
                val content = buildString {
                    for (index in 0 until 40) {
                        append("Content $index\n")
                    }
                }
                composer.Z(-1152023942)
                val typography = composer.k(LocalUiKitTypography) as UiKitTypography
                composer.q(false)
                val style = typography.bodyMRegular
                t3.b(content, modifier, 0L, 0L, null, null, null, 0L, null, TextOptions(3), 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65020)
            } else {
                composer.S()
            }
            Unit
        }

    @JvmField
    val lambda28: Function2<Composer, Int, Unit> =
        { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.y()) {
                // The lambdas fill fixed argument positions. lambda23 and lambda27 share the type
                // Function3<PaddingValues, Composer, Int, Unit>, so swapping them still compiles
                // but moves the header and the text body into each other's slots.
                scrollableScaffold(
                    ToolbarAlphaAnimationType.ON_CONTENT_HEADER_SCROLLED,
                    null,
                    null,
                    null,
                    null,
                    ScrollableScaffoldLambdas.lambda22,
                    ScrollableScaffoldLambdas.lambda23,
                    ScrollableScaffoldLambdas.lambda24,
                    ScrollableScaffoldLambdas.lambda26,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    ScrollableScaffoldLambdas.lambda27,
                    composer,
                    115015686,
                    24576,
                    15902
                )
            } else {
                composer.S()
            }
            Unit
        }
}
