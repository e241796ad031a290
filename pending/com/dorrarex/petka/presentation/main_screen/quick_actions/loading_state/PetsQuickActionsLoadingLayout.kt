package com.dorrarex.petka.presentation.main_screen.quick_actions.loading_state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import com.dorrarex.petka.presentation.components.BadgeWithTextPlaceholder
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography

import app.core.ColorTools
import app.core.ComposeUpdater
import app.core.RoundShape

object PetsQuickActionsLoadingLayout {
    @JvmStatic
    fun LoadingScreen(changed: Int, default: Int, composer: Composer, modifier: Modifier?) {
        // Kept mutable so the Modifier substituted for an omitted argument also reaches the
        // restart lambda.
        var currentModifier = modifier
        composer.apply {
            startRestartGroup(-458244049)
            // Bit 0 of default marks the modifier as omitted.
            val modifierDefaulted = default and 0b0001
            // Omitted gives 0b0110, which the skip test still accepts under mask 0b1011. With no
            // caller info, the modifier is compared to the remembered one: 0b0100 if it differs,
            // 0b0010 if it is equal.
            val dirty = if (modifierDefaulted != 0) {
                changed or 0b0110
            } else if ((changed and 0b1110) == 0) {
                (if (this.changed(modifier)) 0b0100 else 0b0010) or changed
            } else {
                changed
            }
            // Skips only when the modifier is known unchanged and bits 0 and 3 are clear.
            if ((dirty and 0b1011) == 0b0010 && skipping) {
                skipToGroupEnd()
            } else {
                val emptyModifier = Modifier
                if (modifierDefaulted != 0) {
                    // Lets the `!!` below hold whenever the modifier was omitted.
                    currentModifier = emptyModifier
                }
                // Read once and reused to turn both text line heights into dp.
                val density = consume(LocalDensity)

                // Outer column holding all placeholder rows
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, this, 0)
                val columnKeyHash = compoundKeyHash
                val columnLocals = currentCompositionLocalMap
                val columnModifier = materializeModifier(currentModifier!!)
                val hasUiApplier = applier is Applier<*>
                if (!hasUiApplier) {
                    invalidApplier()
                }
                // The node is created on first insertion and reused afterwards. Each
                // startReusableNode needs a matching endNode in reverse order.
                startReusableNode()
                if (inserting) {
                    createNode(ComposeUiNode.Constructor)
                } else {
                    useNode()
                }
                Updater<ComposeUiNode>(this).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(this).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                // The key hash is only written when the node is new or the remembered hash
                // differs.
                if (inserting || rememberedValue() != columnKeyHash) {
                    ComposeUpdater.setCompositeKeyHash(columnKeyHash, this, columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(this).set(columnModifier, ComposeUiNode.SetModifier)

                // Row of three square placeholders
                val verticalAlignment = Alignment.Top
                // Three 64dp circles with 16dp gaps make the row 3*64 + 2*16 = 224dp wide.
                val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(16.dp), verticalAlignment, this, 6)
                val rowKeyHash = compoundKeyHash
                val rowLocals = currentCompositionLocalMap
                val rowModifier = materializeModifier(emptyModifier)
                if (!hasUiApplier) {
                    invalidApplier()
                }
                startReusableNode()
                if (inserting) {
                    createNode(ComposeUiNode.Constructor)
                } else {
                    useNode()
                }
                Updater<ComposeUiNode>(this).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(this).set(rowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (inserting || rememberedValue() != rowKeyHash) {
                    ComposeUpdater.setCompositeKeyHash(rowKeyHash, this, rowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(this).set(rowModifier, ComposeUiNode.SetModifier)
                startReplaceableGroup(-2016070412)
                repeat(3) {
                    BadgeWithTextPlaceholder(
                        0.0f, 64, 124, this, null,
                        emptyModifier.size(64.dp).clip(RoundShape()), null, ColorTools.placeholderColor(this), null, null
                    )
                }
                endReplaceableGroup()
                // Closes the top row, so the spacers and bars below land in the outer column.
                endNode()

                // The same 12dp is used for the vertical spacers and the bottom row's gaps.
                val spacingLarge = 12.dp
                Spacer(emptyModifier.height(spacingLarge), this)

                // Title bar, as tall as the title text line
                val titleModifier = emptyModifier.width(160.dp)
                startReplaceableGroup(-2016069967)
                startReplaceableGroup(-1152023942)
                val titleTypography = consume(LocalUiKitTypography)
                endReplaceableGroup()
                // The bar height tracks the text line height. For example, 24.sp at font scale 1.5
                // gives 36dp.
                val titleHeight = with(density) { titleTypography.title.regular.lineHeight.toDp() }
                endReplaceableGroup()
                val titleBarModifier = titleModifier.height(titleHeight)
                val spacingSmall = 8.dp
                BadgeWithTextPlaceholder(
                    0.0f, 64, 124, this, null,
                    titleBarModifier.clip(RoundedCornerShape(spacingSmall)), null, ColorTools.placeholderColor(this), null, null
                )
                Spacer(emptyModifier.height(spacingSmall), this)

                // Subtitle bar, as tall as the subtitle text line
                val subtitleModifier = emptyModifier.width(216.dp)
                startReplaceableGroup(-2016069565)
                startReplaceableGroup(-1152023942)
                val subtitleTypography = consume(LocalUiKitTypography)
                endReplaceableGroup()
                val subtitleHeight = with(density) { subtitleTypography.subtitle.regular.lineHeight.toDp() }
                endReplaceableGroup()
                BadgeWithTextPlaceholder(
                    0.0f, 64, 124, this, null,
                    subtitleModifier.height(subtitleHeight).clip(RoundedCornerShape(spacingSmall)), null, ColorTools.placeholderColor(this), null, null
                )
                Spacer(emptyModifier.height(spacingLarge), this)

                // Row of two wide placeholders
                val bottomRowPolicy = rowMeasurePolicy(Arrangement.spacedBy(spacingLarge), verticalAlignment, this, 6)
                val bottomRowKeyHash = compoundKeyHash
                val bottomRowLocals = currentCompositionLocalMap
                val bottomRowModifier = materializeModifier(emptyModifier)
                if (!hasUiApplier) {
                    invalidApplier()
                }
                startReusableNode()
                if (inserting) {
                    createNode(ComposeUiNode.Constructor)
                } else {
                    useNode()
                }
                Updater<ComposeUiNode>(this).set(bottomRowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(this).set(bottomRowLocals, ComposeUiNode.SetResolvedCompositionLocals)
                if (inserting || rememberedValue() != bottomRowKeyHash) {
                    ComposeUpdater.setCompositeKeyHash(bottomRowKeyHash, this, bottomRowKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(this).set(bottomRowModifier, ComposeUiNode.SetModifier)
                startReplaceableGroup(-2016069178)
                repeat(2) {
                    BadgeWithTextPlaceholder(
                        0.0f, 64, 124, this, null,
                        emptyModifier.width(150.dp).height(40.dp).clip(RoundedCornerShape(spacingSmall)), null, ColorTools.placeholderColor(this), null, null
                    )
                }
                endReplaceableGroup()
                endNode()
                // Closes the outer column; it must come after the bottom row's endNode.
                endNode()
            }
            // Passes the original changed and default values, not dirty, along with the possibly
            // substituted modifier.
            endRestartGroup()?.updateScope(
                PetsQuickActionsLoadingScreenLambda2(currentModifier, changed, default)
            )
        }
    }
}
