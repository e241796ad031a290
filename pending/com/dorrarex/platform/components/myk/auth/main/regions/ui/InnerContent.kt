/*
 * Builds the inner area of the region screen from a padding scope, in one of three states. When
 * showLoading is true, it builds a full-size padded Box node by hand and centres a
 * CircularProgressIndicator in it. Otherwise, when regions is not null, it shows a LazyColumn
 * tagged region_list whose rows come from RegionsLazyColumn. In every other case it emits an empty
 * group. showLoading is checked first, so no list is shown while loading, even when regions is
 * present.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.testTag
import app.core.BoxScope2
import app.core.ColorTools
import app.core.ComposeUpdater
import app.core.ModifierCompanion
import app.core.NodeApplier
import app.core.Region2

internal class InnerContent(
    private val showLoading: Boolean,
    private val regions: List<Region2>?,
    private val onRegionClicked: (Region2) -> Unit,
) : (BoxScope2, Composer, Int) -> Unit {
    override fun invoke(
        innerPadding: BoxScope2,
        composer: Composer,
        i: Int,
    ) {
        var dirty = i
        // The composer is asked about innerPadding only when bits 0x0E of i are clear. It adds 4
        // if the padding changed and 2 if it did not, so i = 0 with the same padding gives dirty =
        // 2.
        if ((dirty and 0x0E) == 0) {
            dirty = dirty or (if (composer.changed(innerPadding)) 4 else 2)
        }
        // dirty = 0x12 masked with 0x5B stays 0x12 and skips; dirty = 0x14 (padding changed) gives
        // 0x10 and recomposes.
        if ((dirty and 0x5B) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (showLoading) {
            // Each branch opens its own replace group, so moving between the loading, list and
            // empty states replaces the previous branch's slots.
            composer.startReplaceGroup(2056481709)
            // Box layout node holding the centered progress indicator
            val modifier = ModifierCompanion.fillMaxSize().padding(innerPadding)
            val measurePolicy = maybeCachedBoxMeasurePolicy(ColorTools.TOP_START, false)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is NodeApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only on first insertion; on later passes the existing node is
            // reused and only the properties set below are updated.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val updater = Updater<ComposeUiNode>(composer)
            updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            updater.set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied on insertion, or when it differs from the remembered value,
            // so an unchanged hash is not applied again.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeUpdater.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            updater.set(materialized, ComposeUiNode.SetModifier)
            CircularProgressIndicator(
                /* modifier = */ with(BoxScopeInstance) { ModifierCompanion.align(ColorTools.CENTER) },
                /* color = */ 0L,
                /* strokeWidth = */ 0.0f,
                /* trackColor = */ 0L,
                /* strokeCap = */ 0,
                /* composer = */ composer,
                /* changed = */ 0,
                /* default = */ 30,
            )
            // endNode comes after the indicator so that the indicator ends up as a child of this
            // Box node.
            composer.endNode()
            composer.endReplaceGroup()
        } else if (regions != null) {
            composer.startReplaceGroup(2056481995)
            // An empty regions list still builds this LazyColumn, with zero rows; only a null list
            // reaches the empty branch.
            LazyColumn(
                /* modifier = */ ModifierCompanion
                    .fillMaxSize()
                    .padding(innerPadding)
                    .testTag("region_list"),
                /* state = */ null,
                /* contentPadding = */ null,
                /* reverseLayout = */ false,
                /* verticalArrangement = */ null,
                /* horizontalAlignment = */ null,
                /* flingBehavior = */ null,
                /* userScrollEnabled = */ false,
                /* content = */ RegionsLazyColumn(regions, onRegionClicked),
                /* composer = */ composer,
                /* changed = */ 0,
                /* default = */ 254,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(2056482420)
            composer.endReplaceGroup()
        }
    }
}
