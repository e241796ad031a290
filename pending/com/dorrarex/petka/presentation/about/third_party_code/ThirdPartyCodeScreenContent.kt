package com.dorrarex.petka.presentation.about.third_party_code

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.AppColors
import app.core.BitPacking
import app.core.ComposableUtils
import app.core.Modifier2
import app.core.ModifierCompanion
import app.core.SidedWindowInsets
import app.core.WindowInsets2
import app.core.WindowInsetsSides
import com.dorrarex.petka.presentation.components.WindowInsetsUiExpansionKt
import com.dorrarex.petka.presentation.components.image_buttons.ImageButtonsKt
import com.dorrarex.petka.presentation.components.scroll.ScrollableScaffoldKt
import com.dorrarex.petka.presentation.components.scroll.ToolbarAlphaAnimationType
import com.dorrarex.platform.components.uikit.compose.theme.ThemeKt

fun ThirdPartyCodeScreen(
    i: Int,
    i2: Int,
    d_2: d?,
    modifier: Modifier2?,
    onBack: () -> Unit,
) {
    val e = d_2 as e
    e.a0(405837485)
    // Bit 0 of i2 marks onBack as defaulted and bit 1 the modifier; a defaulted slot gets 6, which
    // the 0x5b test reads as 2 or 16. Example: i = 0, i2 = 3 gives 0x36, and 0x36 and 0x5b = 18.
    var changedSnapshot1: Int = if ((i2 and 0x1) != 0) {
        i or 0x6
    } else if ((i and 0xe) == 0) {
        (if (e.i(onBack)) 0x4 else 0x2) or i
    } else {
        i
    }
    val modifierDefault = i2 and 0x2
    var modifierSnapshot: Modifier2? = modifier
    if (modifierDefault != 0) {
        changedSnapshot1 = changedSnapshot1 or 0x30
    } else if ((i and 0x70) == 0) {
        changedSnapshot1 = changedSnapshot1 or (if (e.g(modifier)) 32 else 16)
    }
    if ((changedSnapshot1 and 0x5b) == 18 && e.y()) {
        // Skipped composition
        e.S()
    } else {
        // Only this branch swaps in ModifierCompanion; the restart lambda passes i2 again, so the
        // default is applied anew.
        if (modifierDefault != 0) {
            modifierSnapshot = ModifierCompanion
        }
        val w: Modifier2 =
            WindowInsetsUiExpansionKt.systemBarsPadding(modifierSnapshot, e, changedSnapshot1 shr 3 and 0xe)
        // Every LocalUiKitColors read in these files sits between Z(-703116517) and q(false); keep
        // the pair together.
        e.Z(-703116517)
        val colors = e.k(ThemeKt.LocalUiKitColors) as AppColors
        e.q(false)
        val backgroundColor: Long = colors.screenBackground
        val insets = e.k(WindowInsetsUiExpansionKt.LocalSystemBarsInsets) as WindowInsets2
        val windowInsets = SidedWindowInsets(insets, WindowInsetsSides.scaffoldSides)

        ScrollableScaffoldKt.scrollableScaffold(
            ToolbarAlphaAnimationType.ON_CONTENT_HEADER_SCROLLED,
            w,
            null,
            windowInsets,
            null,
            ThirdPartyCodeScreenLambdas.lambda1,
            ThirdPartyCodeScreenLambdas.lambda2,
            ComposableUtils.rememberComposableLambda(
                e,
                1_474_364_350,
                true,
                { it: d?, changed: Int ->
                    if ((changed and 0xb) == 0x2 && (it as e).y()) {
                        (it as e).S()
                    } else {
                        // Reached unless (changed and 0xb) is 2 and it.y() holds.
                        ImageButtonsKt.BackButton(
                            48,
                            0,
                            it,
                            androidx.compose.foundation.layout.a.x(ModifierCompanion, 16f, 8f, 0f, 8f, 4),
                            onBack
                        )
                    }
                }
            ),
            null,
            null,
            null,
            0,
            backgroundColor,
            0L,
            ThirdPartyCodeScreenLambdas.lambda3,
            e,
            14352390,
            24576,
            12052
        )
    }
    val endRestartGroup = e.s()
    if (endRestartGroup != null) {
        // Bit 0 is ORed into the caller's i; i2 and onBack are passed unchanged.
        endRestartGroup.d_2 = { d3, _ ->
            ThirdPartyCodeScreen(BitPacking.updateChangedFlags(i or 1), i2, d3, modifierSnapshot, onBack)
        }
    }
}
