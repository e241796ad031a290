/*
 * Emits an overlay button made of an outer box and a material3 call that gets onClick and a
 * content lambda drawing the icon. When a badge number is present, it adds a second box with the
 * number as text. Missing arguments are first resolved from defaultMask. Each box then goes
 * through the same node steps: start, create or reuse, then set policy, locals, key hash and
 * modifier. Finally, a lambda that calls mapOverlayButton again is stored in d_2.
 */
package com.dorrarex.platform.components.location.map.presentation

import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.w
import androidx.compose.material3.b1
import androidx.compose.material3.t3
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.u0
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import app.core.Applier
import app.core.BitPacking
import app.core.ColorTools
import app.core.ComposableUtils
import app.core.ComposeHelpers
import app.core.LineAlignment
import app.core.LineHeightSetting
import app.core.Modifier2
import app.core.ModifierCompanion
import app.core.PainterResources
import app.core.PlatformStyle
import app.core.RoundedShapes
import app.core.TextStyle2
import app.core.UiKitColors
import app.core.UiKitThemeValues

abstract class MapOverlayButtons {

    companion object {
        // defaultMask bits: 4 = modifier, 8 = icon tint, 0x10 = badge number take their defaults.
        fun mapOverlayButton(
            icon: androidx.compose.ui.graphics.painter.a,
            onClick: () -> Unit,
            modifier: Modifier2?,
            iconTint: Long,
            badgeNumber: Int?,
            d1: d,
            changed: Int,
            defaultMask: Int,
        ) {
            val composer = d1 as e
            composer.a0(1114627518)
            val companion = ModifierCompanion.INSTANCE
            // When bit 4 is clear, modifier must be non-null, or the !! throws
            // NullPointerException.
            val modifier1: Modifier2 = if ((defaultMask and 4) != 0) companion else modifier!!
            var tint = iconTint
            val changed1: Int
            // Bit 8 discards iconTint in favour of UiKitColors.icon from LocalUiKitColors. It also
            // clears bits 10 to 12 of the flags, so for example changed 0x1c04 becomes changed1
            // 0x0004.
            if ((defaultMask and 8) != 0) {
                composer.Z(-703116517)
                val colors = composer.k(LocalUiKitColors) as UiKitColors
                composer.q(false)
                tint = colors.icon
                changed1 = changed and 0x1c00.inv()
            } else {
                changed1 = changed
            }
            // Bit 0x10 makes badge null, so no badge box is emitted even when badgeNumber is
            // given.
            val badge = if ((defaultMask and 0x10) != 0) null else badgeNumber
            val shape = RoundedShapes.rounded(12f)
            val caption = UiKitThemeValues.typography(composer).caption
            val badgeSize = 16f
            val badgeStyle = caption.merge(
                TextStyle2(0L, 0L, null, null, 0L, 0, 0L, PlatformStyle(), LineHeightSetting(LineAlignment.standard, 0), 15204351)
            )
            val sizedModifier = w.n(modifier1, 56f)
            val topStart = ColorTools.TOP_START
            val boxPolicy = f.e(topStart, false)
            val hash = composer.P
            val locals = composer.m()
            val boxModifier = androidx.compose.ui.b.c(composer, sizedModifier)
            val borderWidth = 2f
            val constructor = androidx.compose.ui.node.d.b
            // hasApplier is read once and reused for the badge box, so c.b() runs under the same
            // condition for both boxes.
            val hasApplier = composer.a_3 is Applier<*>
            if (!hasApplier) {
                c.b()
            }
            composer.c0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.m0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.d.f
            u0.b(composer, boxPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.d.e
            u0.b(composer, locals, setLocals)
            val setHash = androidx.compose.ui.node.d.g
            if (composer.O || composer.K() != hash) {
                ComposeHelpers.setCompositeKeyHash(hash, composer, hash, setHash)
            }
            val setModifier = androidx.compose.ui.node.d.d
            u0.b(composer, boxModifier, setModifier)
            val boxScope = h.a

            // The modifier passed here combines PainterResources.border with width 0.5f in the
            // theme border color, then the theme background, both on the 12f rounded shape. The
            // flags come from changed1, for example 0x10 shifted right by 3 and masked with 0xe
            // gives 0x2, or'ed to 0x30002.
            androidx.compose.material3.c.i(
                onClick,
                androidx.compose.foundation.c.f(
                    PainterResources.border(
                        androidx.compose.ui.draw.c.j(companion, 8f, shape, false, 0L, 0L, 28).then(w.c),
                        0.5f,
                        UiKitThemeValues.colors(composer).border,
                        shape
                    ),
                    UiKitThemeValues.colors(composer).background,
                    shape
                ),
                false,
                null,
                null,
                ComposableUtils.composableLambda(composer, 1496596001, true) { d2: d, i: Int ->
                    if ((i and 0xb) == 2) {
                        val e2 = d2 as e
                        if (e2.y()) {
                            e2.S()
                            return@composableLambda
                        }
                    }
                    // tint here is the value after defaulting, so the icon uses the theme color
                    // whenever bit 8 was set.
                    b1.a(icon, null, w.n(ModifierCompanion.INSTANCE, 24f), tint, d2, 440, 0)
                },
                composer,
                ((changed1 shr 3) and 0xe) or 0x30000,
                28
            )

            composer.Z(8500032)
            if (badge != null) {
                // Round badge with the number in the top end corner.
                val alignedModifier = boxScope.a(companion, ColorTools.TOP_END)
                // The badge inset is 10 minus the 2f ring width, so topInset and endInset are both
                // 8f. The size passed is badgeSize 16f plus 2f, giving 18f.
                val topInset = 10 - borderWidth
                val endInset = topInset
                val paddedModifier = androidx.compose.foundation.layout.a.x(alignedModifier, 0.0f, topInset, endInset, 0.0f, 9)
                val badgeDiameter = badgeSize + borderWidth
                val minSizeModifier = w.e(w.r(paddedModifier, badgeDiameter), badgeDiameter)
                val ringColor = UiKitThemeValues.colors(composer).background
                val circle = RoundedShapes.circle
                // The chain applies the 2f circular border in the background color, passes 1f to
                // a.t, and then fills the same circle with badgeBackground.
                val badgeModifier = androidx.compose.foundation.c.f(
                    androidx.compose.foundation.layout.a.t(PainterResources.border(minSizeModifier, borderWidth, ringColor, circle), 1f),
                    UiKitThemeValues.colors(composer).badgeBackground,
                    circle
                )
                val badgePolicy = f.e(topStart, false)
                val badgeHash = composer.P
                val badgeLocals = composer.m()
                val badgeBoxModifier = androidx.compose.ui.b.c(composer, badgeModifier)
                if (!hasApplier) {
                    c.b()
                }
                composer.c0()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.m0()
                }
                u0.b(composer, badgePolicy, setMeasurePolicy)
                u0.b(composer, badgeLocals, setLocals)
                if (composer.O || composer.K() != badgeHash) {
                    ComposeHelpers.setCompositeKeyHash(badgeHash, composer, badgeHash, setHash)
                }
                u0.b(composer, badgeBoxModifier, setModifier)
                // The number is shown as its decimal text via toString, placed with
                // ColorTools.CENTER in badgeText color and badgeStyle.
                t3.b(
                    badge.toString(), boxScope.a(companion, ColorTools.CENTER), UiKitThemeValues.colors(composer).badgeText,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, badgeStyle, composer, 0, 0, 65528
                )
                composer.q(true)
            }
            composer.q(false)
            composer.q(true)
            // The lambda passes the resolved modifier1, tint and badge but the original
            // defaultMask, so bit 8 still takes the theme tint and bit 0x10 still drops the badge.
            // changed goes through BitPacking.packBits(changed or 1).
            composer.s()?.d_2 = { d2: d, _: Int ->
                mapOverlayButton(icon, onClick, modifier1, tint, badge, d2, BitPacking.packBits(changed or 1), defaultMask)
            }
        }
    }
}
