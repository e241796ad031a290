package com.dorrarex.petka.presentation.components.cards

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.w
import androidx.compose.material3.t3
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.u0
import com.dorrarex.petka.presentation.components.Image
import app.core.Alignments
import app.core.ColumnLayout
import app.core.Modifier2
import app.core.ModifierCompanion
import app.core.NodeApplier
import app.core.RecomposeFlags
import app.core.RowLayout
import app.core.SharedHelpers
import app.core.UiKitThemeValues

fun TwoLinedCardWithLeadingIcon(
    iconPainter: androidx.compose.ui.graphics.painter.a,
    titleText: String,
    descriptionText: String,
    modifier: Modifier2?,
    composer: d?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as e
    composerImpl.a0(1537630708)
    val companion = ModifierCompanion.INSTANCE
    // Bit 8 of the defaults mask means no modifier was passed
    val resolvedModifier: Modifier2? = if ((defaults and 8) != 0) companion else modifier

    // Row node
    val rowPolicy = RowLayout.measurePolicy(c.g(12f), Alignments.centerVertically, composerImpl, 6)
    val rowKeyHash = composerImpl.P
    val rowLocals = composerImpl.m()
    val rowModifier = androidx.compose.ui.b.c(composerImpl, resolvedModifier)
    val createNode = androidx.compose.ui.node.d.b
    val hasNodeApplier = composerImpl.a_3 is NodeApplier
    // The applier is checked once here. The same result guards the column node below, so a wrong
    // applier throws before either node is made.
    if (!hasNodeApplier) {
        androidx.compose.runtime.c.b()
        throw NullPointerException()
    }
    composerImpl.c0()
    if (composerImpl.O) {
        composerImpl.l(createNode)
    } else {
        composerImpl.m0()
    }
    val setMeasurePolicy = androidx.compose.ui.node.d.f
    u0.b(composerImpl, rowPolicy, setMeasurePolicy)
    val setLocals = androidx.compose.ui.node.d.e
    u0.b(composerImpl, rowLocals, setLocals)
    val setKeyHash = androidx.compose.ui.node.d.g
    // The key hash is written only when O is set or the stored value differs, so an unchanged hash
    // causes no write.
    if (composerImpl.O || composerImpl.K() != rowKeyHash) {
        SharedHelpers.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
    }
    val setModifier = androidx.compose.ui.node.d.d
    u0.b(composerImpl, rowModifier, setModifier)

    Image(0.0f, 70, 124, composerImpl, null, w.n(companion, 40f), null, iconPainter, null, null)

    if (!(1.0f > 0.0)) {
        val message = SharedHelpers.concat("invalid weight ", 1.0f, "; must be greater than zero")
        throw IllegalArgumentException(message.toString())
    }
    // A weight of 1 with fill true makes the column take the row width left after the icon and
    // spacing.
    val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)

    // Column node
    val columnPolicy = ColumnLayout.measurePolicy(c.g(4f), Alignments.start, composerImpl, 6)
    val columnKeyHash = composerImpl.P
    val columnLocals = composerImpl.m()
    val columnModifier = androidx.compose.ui.b.c(composerImpl, weight)
    if (!hasNodeApplier) {
        androidx.compose.runtime.c.b()
        throw NullPointerException()
    }
    composerImpl.c0()
    if (composerImpl.O) {
        composerImpl.l(createNode)
    } else {
        composerImpl.m0()
    }
    u0.b(composerImpl, columnPolicy, setMeasurePolicy)
    u0.b(composerImpl, columnLocals, setLocals)
    if (composerImpl.O || composerImpl.K() != columnKeyHash) {
        SharedHelpers.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
    }
    u0.b(composerImpl, columnModifier, setModifier)

    val titleStyle = UiKitThemeValues.typography(composerImpl).cardTitle
    // Bits 3 to 5 of changed belong to titleText and are shifted down to bits 1 to 3: changed 48
    // gives 6. 65530 is 0xFFFA, every low bit except 0 and 2, the positions of the text and color
    // arguments.
    t3.b(
        titleText, null, UiKitThemeValues.textColors(composerImpl).textPrimary, 0L, null, null, null, 0L, null, null,
        0L, 0, false, 0, 0, null, titleStyle, composerImpl, (changed shr 3) and 0xe, 0, 65530
    )
    val descriptionStyle = UiKitThemeValues.typography(composerImpl).cardDescription
    // descriptionText's bits sit at 6 to 8, so the shift is 6: changed 384 gives 6.
    t3.b(
        descriptionText, null, UiKitThemeValues.textColors(composerImpl).textSecondary, 0L, null, null, null, 0L, null,
        null, 0L, 0, false, 0, 0, null, descriptionStyle, composerImpl, (changed shr 6) and 0xe, 0, 65530
    )

    composerImpl.q(true)
    composerImpl.q(true)
    // The restart keeps the original defaults, so when bit 8 was set the companion is picked
    // again. changed or 1 sets bit 0, turning 6 into 7.
    val scope = composerImpl.s()
    if (scope != null) {
        // Restart with the same arguments on recomposition
        scope.d_2 = { restartComposer: d, _: Int ->
            TwoLinedCardWithLeadingIcon(
                iconPainter,
                titleText,
                descriptionText,
                resolvedModifier,
                restartComposer,
                RecomposeFlags.updateChangedFlags(changed or 1),
                defaults
            )
        }
    }
}
