/*
 * Lays out an optional title and a stack of cards in one column, with the caller's modifier
 * applied to that column. The node is set up on e in a fixed order: measure policy, local map, key
 * hash, then the materialized modifier, all before any child runs. The title and the card stack
 * follow as its children. Afterwards e.s() receives a lambda that calls this function again with
 * the same title, items and resolved modifier.
 */
package com.dorrarex.petka.presentation.about.utils

import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.w
import androidx.compose.material3.t3
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.u0
import app.core.Alignments
import app.core.AppColors
import app.core.Applier
import app.core.Arrangement
import app.core.BitPacking
import app.core.CardItem
import app.core.CardStack
import app.core.ComposeUpdater
import app.core.CompositionLocalMap
import app.core.LayoutUtils
import app.core.Modifier2
import app.core.ModifierCompanion
import app.core.TextOptions
import app.core.TextStyle
import app.core.UiKitTypography
import com.dorrarex.platform.components.uikit.compose.theme.ThemeKt
import com.dorrarex.platform.components.uikit.compose.widgets.WidgetsKt

fun ItemsCardsStackContainer(
    title: String?,
    items: List<CardItem>,
    modifier: Modifier2?,
    d_2: d?,
    i: Int,
    i2: Int,
) {
    val e = d_2 as e
    e.a0(1799784671)
    val companion = ModifierCompanion
    // Bit 0x4 of i2 picks the default. With i2 = 4 the modifier argument is ignored and
    // ModifierCompanion is used; with i2 = 0 the caller's modifier is kept.
    val modifierSnapshot: Modifier2? = if ((i2 and 0x4) != 0) companion else modifier
    val arrangement: Arrangement = c.a
    val measurePolicy = LayoutUtils.columnMeasurePolicy(c.g(12f), Alignments.start, e, 6)
    val compositeKeyHash = e.P
    val localMap: CompositionLocalMap = e.m()
    val materialized: Modifier2 = androidx.compose.ui.b.c(e, modifierSnapshot)
    val constructor = androidx.compose.ui.node.d.b
    // e.a_3 must be an Applier. Otherwise c.b() runs and a NullPointerException is thrown, so
    // nothing below executes.
    if (e.a_3 !is Applier) {
        androidx.compose.runtime.c.b()
        throw NullPointerException()
    }
    e.c0()
    if (e.O) {
        e.l(constructor)
    } else {
        e.m0()
    }
    u0.b(e, measurePolicy, androidx.compose.ui.node.d.f)
    u0.b(e, localMap, androidx.compose.ui.node.d.e)
    val setCompositeKeyHash = androidx.compose.ui.node.d.g
    // The key hash is rewritten when e.O is true, or when e.K() no longer equals the hash read
    // from e.P at the start.
    if (e.O || e.K() != compositeKeyHash) {
        ComposeUpdater.updateCompositeKeyHash(compositeKeyHash, e, compositeKeyHash, setCompositeKeyHash)
    }
    u0.b(e, materialized, androidx.compose.ui.node.d.d)
    // This e.Z is closed by the e.q(false) after the if, so the pairing holds whether or not a
    // title is shown.
    e.Z(-2054639051)
    if (title != null) {
        e.Z(-1152023942)
        val typography = e.k(ThemeKt.LocalUiKitTypography) as UiKitTypography
        e.q(false)
        val endToStartRestartGroup: TextStyle = typography.bodyLSemiBold
        e.Z(-703116517)
        val colors = e.k(ThemeKt.LocalUiKitColors) as AppColors
        e.q(false)
        t3.b(
            title,
            null,
            colors.textPrimary,
            0L,
            null,
            null,
            null,
            0L,
            null,
            TextOptions(5),
            0L,
            0,
            false,
            0,
            0,
            null,
            endToStartRestartGroup,
            e,
            0,
            0,
            65018
        )
    }
    e.q(false)
    // The card stack is sized from ModifierCompanion, not modifierSnapshot, so the caller's
    // modifier affects only the enclosing column.
    val fillWidth = w.c(companion, 1.0f)
    val cards = items.map { it.card() }
    WidgetsKt.cardsStack(CardStack(cards), fillWidth, 0L, e, 48, 4)
    e.q(true)
    val endRestartGroup = e.s()
    if (endRestartGroup != null) {
        endRestartGroup.d_2 = { d3, _ ->
            ItemsCardsStackContainer(
                title,
                items,
                modifierSnapshot,
                d3,
                BitPacking.updateChangedFlags(i or 1),
                i2
            )
        }
    }
}
