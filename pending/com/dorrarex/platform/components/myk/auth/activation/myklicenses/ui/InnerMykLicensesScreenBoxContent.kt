/*
 * Lays out the license screen body inside a scope that reports a width through c(). An outer
 * column holds an inner, weighted column with activationCodesList, followed by
 * mykLicensesScreenDividerWithButton. The width threshold of 600 picks both the outer width
 * fraction and the inner column's first padding value. Each node is opened with c0 and closed with
 * q(true), nested, so any calls added between them must keep the openings and closings balanced.
 */
package com.dorrarex.platform.components.myk.auth.activation.myklicenses.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.w
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.u0
import app.core.Alignments
import app.core.ColumnLayout
import app.core.ComposeHelpers
import app.core.ConstraintsScope
import app.core.EmptyModifier
import app.core.MykLicensesAction
import app.core.MykLicensesState
import app.core.NodeApplier

internal class InnerMykLicensesScreenBoxContent(
    private val state: MykLicensesState,
    private val callback: (MykLicensesAction) -> Unit
) : (ConstraintsScope, d, Int) -> Unit {
    override fun invoke(receiver: ConstraintsScope, composer: d, changed: Int) {
        var dirty = changed
        // When the 0xE bit group carries no information about receiver, it is filled from
        // composer.g(receiver): 0x4 when that returns true, 0x2 otherwise. Preset bits in that
        // group are kept as passed.
        if ((dirty and 0xE) == 0) {
            dirty = dirty or (if ((composer as e).g(receiver)) 0x4 else 0x2)
        }
        // The body is skipped only when the bits under mask 0x5B equal exactly 0x12 and y()
        // returns true. For example, dirty 0x12 qualifies, while dirty 0x14 masks to 0x10 and
        // always runs the body.
        if ((dirty and 0x5B) == 18) {
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        val baseModifier = EmptyModifier
        val scope = receiver as i
        val maxWidth = scope.c()
        // The threshold is used twice below. Under 600, the outer fraction is 1.0 and the inner
        // value is 24; at 600 or above, they are 0.7 and 40. So a width of 480 gives 1.0 and 24,
        // while 800 gives 0.7 and 40.
        val tabletWidth = 600f
        // Full width on narrow screens, 70% on wide ones
        val modifier = w.c(baseModifier, if (maxWidth.compareTo(tabletWidth) < 0) 1.0f else 0.7f)
        val state = state
        val callback = callback
        val verticalArrangement = androidx.compose.foundation.layout.c.c
        val horizontalAlignment = Alignments.horizontalStart
        val measurePolicy = ColumnLayout.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
        val composerImpl = composer as e
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materialize = androidx.compose.ui.b.c(composer, modifier)
        val constructor = androidx.compose.ui.node.d.b
        // Checked once and reused for the second node. When a_3 is not a NodeApplier, c.b() is
        // called and a NullPointerException is thrown before any node is started.
        val validApplier = composerImpl.a_3 is NodeApplier
        if (!validApplier) {
            androidx.compose.runtime.c.b()
            throw NullPointerException()
        }
        composerImpl.c0()
        // O chooses between l(constructor) and m0(). After either, the measure policy, local map,
        // composite key hash and modifier are written in that order.
        if (composerImpl.O) composerImpl.l(constructor) else composerImpl.m0()
        val setMeasurePolicy = androidx.compose.ui.node.d.f
        u0.b(composer, measurePolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.d.e
        u0.b(composer, localMap, setLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.d.g
        // The hash is written only when O is true or K() returns something other than
        // compositeKeyHash.
        if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
            ComposeHelpers.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.d.d
        u0.b(composer, materialize, setModifier)
        val fillMaxSize = w.c
        if (!(1.0f > 0.0)) {
            val message = ComposeHelpers.buildMessage("invalid weight ", 1.0f, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        // Combines w.c with a LayoutWeightElement of weight 1.0, so the inner column is sized by
        // weight inside the outer one. The value passed to a.v is 24 or 40, chosen by the width
        // rule.
        val contentModifier = androidx.compose.foundation.layout.a.v(
            fillMaxSize.then(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)),
            if (scope.c().compareTo(tabletWidth) < 0) 24f else 40f, 0.0f, 2)
        val measurePolicy_1 = ColumnLayout.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
        val compositeKeyHash_1 = composerImpl.P
        val localMap_1 = composerImpl.m()
        val materialize_1 = androidx.compose.ui.b.c(composer, contentModifier)
        if (!validApplier) {
            androidx.compose.runtime.c.b()
            throw NullPointerException()
        }
        // Starts the second node the same way as the outer one, but with contentModifier and
        // freshly read P and m() values.
        composerImpl.c0()
        if (composerImpl.O) composerImpl.l(constructor) else composerImpl.m0()
        u0.b(composer, measurePolicy_1, setMeasurePolicy)
        u0.b(composer, localMap_1, setLocalMap)
        if (composerImpl.O || composerImpl.K() != compositeKeyHash_1) {
            ComposeHelpers.setCompositeKeyHash(compositeKeyHash_1, composerImpl, compositeKeyHash_1, setCompositeKeyHash)
        }
        u0.b(composer, materialize_1, setModifier)
        activationCodesList(state.licenses, callback, composer, 0, 0)
        // Each q(true) closes one of the two nodes, innermost first. So activationCodesList sits
        // inside the inner node, and the divider row follows it within the outer node.
        composerImpl.q(true)
        // Only the 0xE bits of dirty, which describe receiver, are forwarded along with scope.
        mykLicensesScreenDividerWithButton(scope, state, callback, composer, dirty and 0xE, 0)
        composerImpl.q(true)
    }
}
