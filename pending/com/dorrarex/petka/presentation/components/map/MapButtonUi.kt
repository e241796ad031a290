/*
 * Composes a clickable button that holds a tinted icon. MapButton first works out a change slot
 * for each parameter from changed, default and the composer. It then either composes the body or
 * skips the whole restart group. The body builds one modifier chain, reads LocalUiKitColors for
 * the background, border and icon colours, and remembers a click wrapper keyed on onClick. It
 * emits one layout node holding Image. Last, it registers a lambda that calls MapButton again with
 * the same arguments when the scope restarts.
 */
package com.dorrarex.petka.presentation.components.map

import androidx.compose.foundation.c
import androidx.compose.foundation.f
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.w
import androidx.compose.runtime.Composer
import androidx.compose.runtime.u0
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import app.core.Applier
import app.core.BitPacking
import app.core.BlendModes
import app.core.ColorTools
import app.core.ColorUtils
import app.core.ComposeUpdater
import app.core.CornerShapes
import app.core.Modifier2
import app.core.ModifierCompanion
import app.core.PainterResources

object MapButtonUi {
    fun MapButton(
        icon: Int,
        onClick: () -> Unit,
        modifier: Modifier2?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val tmpChanged = changed
        val tmpComposer = composer.startRestartGroup(-2030070243)
        // Each parameter owns a slot in isChanged: icon uses bits 0xE, onClick 0x70 and modifier
        // 0x380. When the parameter's default bit (1, 2 or 4) is set, its slot is forced to 0x6,
        // 0x30 or 0x180. When the caller left the slot at zero, the composer is asked instead,
        // giving 0x4, 0x20 or 0x100 if the value changed and 0x2, 0x10 or 0x80 if it did not.
        val defaultsStarted = default and 1 != 0
        var isChanged = changed
        if (defaultsStarted) {
            isChanged = isChanged or 0x6
        } else if (isChanged and 0xE == 0) {
            isChanged = isChanged or if (tmpComposer.changed(icon)) 0x4 else 0x2
        }
        // Worked trace for the call in MapButtonZoomLambda (changed 0x30, default 4). The icon
        // slot starts empty, so the composer is queried. The onClick slot already holds 0x30, so
        // it is left as is. Default bit 4 sets the modifier slot to 0x180.
        if (default and 2 != 0) {
            isChanged = isChanged or 0x30
        } else if (isChanged and 0x70 == 0) {
            isChanged = isChanged or if (tmpComposer.changedInstance(onClick)) 0x20 else 0x10
        }
        val isModifier = default and 4 != 0
        var tmpModifier = modifier
        if (isModifier) {
            isChanged = isChanged or 0x180
        } else if (isChanged and 0x380 == 0) {
            isChanged = isChanged or if (tmpComposer.changed(tmpModifier)) 0x100 else 0x80
        }
        // The body runs unless the masked flags equal exactly 0x92, which means icon 0x2, onClick
        // 0x10, modifier 0x80 and bits 0x1, 0x8, 0x40 and 0x200 clear, or unless the composer is
        // not skipping. In the zoom trace with an unchanged icon, isChanged is 0x1B2, which masks
        // to 0x92, so that call can skip.
        if (isChanged and 0x2DB != 0x92 || !tmpComposer.skipping) {
            // A defaulted modifier is replaced by ModifierCompanion and written back into
            // tmpModifier, so the restart lambda passes the resolved value.
            val current = if (isModifier) ModifierCompanion else tmpModifier
            tmpModifier = current
            // The modifier is a chain in which each step wraps the previous result: w.n with 48f,
            // c.f with buttonBackground, PainterResources.border with a 0.5f buttonBorder stroke,
            // the clip call, and then f.c with the click wrapper. CornerShapes.rounded(12f) is
            // passed to three of these steps.
            val sizedModifier = w.n(current, 48f)
            // Each read of LocalUiKitColors sits in its own replaceable group, and all three reads
            // use the same key.
            tmpComposer.startReplaceableGroup(-703116517)
            val backgroundColors = tmpComposer.consume(LocalUiKitColors)
            tmpComposer.endReplaceableGroup()
            val spaceColor1 = backgroundColors.buttonBackground
            val backgroundModifier = c.f(sizedModifier, spaceColor1, CornerShapes.rounded(12f))
            tmpComposer.startReplaceableGroup(-703116517)
            val borderColors = tmpComposer.consume(LocalUiKitColors)
            tmpComposer.endReplaceableGroup()
            val borderStroke = PainterResources.border(
                backgroundModifier,
                0.5f,
                borderColors.buttonBorder,
                CornerShapes.rounded(12f),
            )
            val clipShape = androidx.compose.ui.draw.c.b(borderStroke, CornerShapes.rounded(12f))
            // the click handler is remembered until onClick changes
            tmpComposer.startReplaceableGroup(-189805198)
            val onClickChanged = tmpComposer.changedInstance(onClick)
            val rememberedValue = tmpComposer.rememberedValue()
            // Composer.Empty marks a slot that has not been written yet, as on the first
            // composition. In that case, or when onClick changed, a new wrapper is built and
            // stored. Otherwise the stored wrapper is reused, so f.c receives the same instance
            // across recompositions.
            val tmpRememberedValue = if (!onClickChanged && rememberedValue !== Composer.Empty) {
                rememberedValue as Function0<Unit>
            } else {
                val it = object : Function0<Unit> {
                    override fun invoke() = onClick()
                }
                tmpComposer.updateRememberedValue(it)
                it
            }
            tmpComposer.endReplaceableGroup()
            val clickableModifier = f.c(clipShape, false, null, tmpRememberedValue, 7)
            // emits the box node that holds the icon
            val measurePolicy = androidx.compose.foundation.layout.f.e(ColorTools.TOP_START, false)
            val compositeKeyHash = tmpComposer.compoundKeyHash
            val localMap = tmpComposer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.b.c(tmpComposer, clickableModifier)
            val factory = androidx.compose.ui.node.d.b
            if (tmpComposer.applier !is Applier<*>) {
                // rejects an unsupported applier
                androidx.compose.runtime.c.b()
            }
            // Opens the layout node; it stays open until endNode after Image. On first insertion
            // the node is created from factory; on later compositions the existing node is reused.
            tmpComposer.startReusableNode()
            if (tmpComposer.inserting) {
                tmpComposer.createNode(factory)
            } else {
                tmpComposer.useNode()
            }
            u0.b(tmpComposer, measurePolicy, androidx.compose.ui.node.d.f)
            u0.b(tmpComposer, localMap, androidx.compose.ui.node.d.e)
            val setCompositeKeyHash = androidx.compose.ui.node.d.g
            // The key hash is written only while inserting or when the value read from the slot
            // differs from compoundKeyHash, so an unchanged node skips the write.
            if (tmpComposer.inserting || tmpComposer.rememberedValue() != compositeKeyHash) {
                ComposeUpdater.setCompositeKeyHash(compositeKeyHash, tmpComposer, compositeKeyHash, setCompositeKeyHash)
            }
            u0.b(tmpComposer, materialized, androidx.compose.ui.node.d.d)
            val boxScope = h.a
            // Passing isChanged and 0xE hands painterResource the icon slot already worked out
            // above, so it does not need to query the icon again.
            val painterResource = PainterResources.painterResource(
                icon,
                tmpComposer,
                isChanged and 0xE,
            )
            val blendMode = BlendModes.srcIn
            tmpComposer.startReplaceableGroup(-703116517)
            val iconColors = tmpComposer.consume(LocalUiKitColors)
            tmpComposer.endReplaceableGroup()
            val spaceColor = iconColors.buttonIcon
            // The tint comes from the third LocalUiKitColors read (buttonIcon). It goes to Image
            // together with the icon painter and the modifier that boxScope.a returns for
            // ColorTools.CENTER.
            val images = ColorUtils.tint(5, spaceColor)
            val boxScope3 = boxScope.a(
                ModifierCompanion,
                ColorTools.CENTER,
            )
            Image(
                0.0f,
                448,
                56,
                tmpComposer,
                null,
                boxScope3,
                images,
                painterResource,
                null,
                null,
            )
            tmpComposer.endNode()
        } else {
            tmpComposer.skipToGroupEnd()
        }
        // The restart lambda passes the caller's original changed value, not isChanged, together
        // with the same default bits. As a result, the slot work above runs again on every
        // restart.
        tmpComposer.endRestartGroup()?.updateScope { composer: Composer, _ ->
            MapButton(
                icon,
                onClick,
                tmpModifier,
                composer,
                BitPacking.packBits(tmpChanged or 1),
                default,
            )
        }
    }
}
