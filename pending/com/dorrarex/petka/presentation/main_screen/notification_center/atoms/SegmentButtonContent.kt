/*
 * Lays out one segment button: a padded outer box node with a background colour, holding a centred
 * row whose children are an optional selected icon, two optional icons and an optional label. Each
 * of the two nodes goes through the same steps: applier check, c0, then l(nodeFactory) or m0()
 * depending on O, then the measure policy, local map, key hash and modifier are set. The icons
 * share iconColor, and the label uses labelColor and labelStyle.
 */
package com.dorrarex.petka.presentation.main_screen.notification_center.atoms

import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.h
import androidx.compose.material3.t3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.u0
import app.core.AlignmentCompanion
import app.core.Applier
import app.core.Color
import app.core.ComposeUpdater
import app.core.ModifierCompanion
import app.core.RectangleShapeKt
import app.core.RowLayout
import app.core.TextStyle

internal class SegmentButtonContent(
    private val backgroundColor: Long,
    private val selected: Boolean,
    private val selectedIcon: ((Color, Composer, Int) -> Unit)?,
    private val enabled: Boolean,
    private val iconColor: Long,
    private val iconFirst: ((Color, Composer, Int) -> Unit)?,
    private val iconSecond: ((Color, Composer, Int) -> Unit)?,
    private val label: String?,
    private val labelColor: Long,
    private val labelStyle: TextStyle
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        if (p1 and 0xb != 0x2 || (composer as ComposerImpl).y().not()) {
            val modifierCompanion = ModifierCompanion.INSTANCE
            // The background colour is paired with RectangleShape, not a rounded shape.
            val backgroundModifier = androidx.compose.foundation.c.f(
                modifierCompanion, backgroundColor, RectangleShapeKt.RectangleShape
            )
            val segmentPadding = 12f
            // The same 12f goes into both padding arguments, so changing segmentPadding changes
            // both at once.
            val paddedModifier = androidx.compose.foundation.layout.a.u(backgroundModifier, segmentPadding, segmentPadding)

            // Outer box node
            val boxMeasurePolicy = f.e(AlignmentCompanion.TopStart, false)
            val composerImpl = composer as ComposerImpl
            val boxKeyHash = composerImpl.P
            val boxLocalMap = composerImpl.m()
            val boxModifier = androidx.compose.ui.b.c(composer, paddedModifier)
            val nodeFactory = androidx.compose.ui.node.d.b
            // Read once and reused for the row; when the applier is not an Applier,
            // androidx.compose.runtime.c.b() is called before each node.
            val hasValidApplier = composerImpl.applier is Applier
            if (!hasValidApplier) {
                androidx.compose.runtime.c.b()
            }
            composerImpl.c0()
            // Both nodes take this branch with the same nodeFactory.
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.m0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.d.f
            u0.b(composer, boxMeasurePolicy, setMeasurePolicy)
            val setLocalMap = androidx.compose.ui.node.d.e
            u0.b(composer, boxLocalMap, setLocalMap)
            val setKeyHash = androidx.compose.ui.node.d.g
            // The key hash is written when O is true or when K() no longer matches the boxKeyHash
            // read at the top.
            if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                ComposeUpdater.updateCompositeKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.d.d
            u0.b(composer, boxModifier, setModifier)

            // Inner row node, centered in the box, items spaced by 8
            val boxScope = h.a
            val spacing = androidx.compose.foundation.layout.c.g(8f)
            val verticalAlignment = AlignmentCompanion.CenterVertically
            val rowModifier = boxScope.a(modifierCompanion, AlignmentCompanion.Center)
            val rowMeasurePolicy = RowLayout.rowMeasurePolicy(spacing, verticalAlignment, composer, 54)
            val rowKeyHash = composerImpl.P
            val rowLocalMap = composerImpl.m()
            val rowMaterializedModifier = androidx.compose.ui.b.c(composer, rowModifier)
            if (!hasValidApplier) {
                androidx.compose.runtime.c.b()
            }
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.m0()
            }
            u0.b(composer, rowMeasurePolicy, setMeasurePolicy)
            u0.b(composer, rowLocalMap, setLocalMap)
            if (composerImpl.O || composerImpl.K() != rowKeyHash) {
                ComposeUpdater.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            u0.b(composer, rowMaterializedModifier, setModifier)

            // Each optional child sits in its own Z(key) and q(false) pair even when its condition
            // is false, so the calls run in the same order either way.
            composerImpl.Z(1953813920)
            // A selected but disabled segment, or a null selectedIcon, shows only the other icons
            // and the label.
            if (selected && selectedIcon != null && enabled)
                selectedIcon.invoke(Color(iconColor), composer, 0)
            composerImpl.q(false)
            composerImpl.Z(1953814068)
            if (iconFirst != null)
                // The plain icons draw whenever they are present.
                iconFirst.invoke(Color(iconColor), composer, 0)
            composerImpl.q(false)
            composerImpl.Z(1953814115)
            if (iconSecond != null)
                iconSecond.invoke(Color(iconColor), composer, 0)
            composerImpl.q(false)
            composerImpl.Z(-2137944852)
            if (label != null)
                t3.b(
                    label, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    labelStyle, composer, 0, 3072, 57338
                )
            composerImpl.q(false)
            // There is one q(true) for each c0 call above, the row first and then the box; adding
            // or removing a node means keeping these counts equal.
            composerImpl.q(true)
            composerImpl.q(true)
        } else
            (composer as ComposerImpl).S()
    }
}
