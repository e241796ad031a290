/*
 * Lays out a column with 4.dp gaps and draws four Indicator marks in it: danger, alert, brand and
 * success, in that order, from the current app colours.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.core.currentAppColors
import app.core.a3
import app.core.te

// Preview content: a column of indicators, one per theme colour
internal object IndicatorLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // If the flags masked with 0xb equal 2 and the composer may skip, nothing has changed, so
        // the earlier output is kept.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(4.dp), te.m, composer, 6)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val modifier = composer.materializeModifier(Modifier)
        val factory = ComposeUiNode.Constructor
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // A new layout node is created on first composition; later compositions reuse the node
        // already in place.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The composite key hash is written only on insert or when it differs from the remembered
        // value.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            a3.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
        // A null modifier with default mask 2 leaves Indicator's modifier parameter at its own
        // default.
        Indicator(currentAppColors(composer).danger, null, composer, 0, 2)
        Indicator(currentAppColors(composer).alert, null, composer, 0, 2)
        Indicator(currentAppColors(composer).brand, null, composer, 0, 2)
        Indicator(currentAppColors(composer).success, null, composer, 0, 2)
        composer.endNode()
    }
}
