/*
 * Composes a preview of DefaultBottomBarContent inside UiKitTheme, with a given canScrollDown
 * value. invoke opens a restart group and resolves the change slot for canScroll. It then either
 * skips or passes UiKitTheme a composable lambda. That lambda emits one layout node aligned with
 * ColorTools.BOTTOM_CENTER and calls DefaultBottomBarContent inside it, using
 * DefaultBottomBarContentLambdas.lambda1 as content. Finally, a new instance holding canScroll and
 * the packed flags is registered as the restart scope, so recomposition replays the same preview.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.runtime.Composer
import androidx.compose.runtime.u0
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import app.core.Applier
import app.core.BitPacking
import app.core.ColorTools
import app.core.ComposableLambdas
import app.core.ComposeUpdater
import app.core.ModifierCompanion
import kotlin.jvm.internal.Lambda

internal class DefaultBottomBarContentPreviewUpdate(
    val canScrollDown: Boolean,
    val changedFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val canScroll = canScrollDown
        val tmpChanged = BitPacking.packBits(changedFlags or 1)
        val tmpComposer = composer.startRestartGroup(-1979433646)
        // canScroll's slot is bits 0xE. If the caller left those bits at zero, the composer
        // decides: 0x4 when canScroll changed, 0x2 when it did not. Otherwise tmpChanged is kept
        // as is.
        val isChanged = if (tmpChanged and 0xE == 0) {
            (if (tmpComposer.changed(canScroll)) 0x4 else 0x2) or tmpChanged
        } else {
            tmpChanged
        }
        // Skipping needs exactly bit 0x2 among bits 0xB. For example, isChanged 0x2 gives 0x2 and
        // skips if the composer is skipping. Values 0x4 (giving 0) and 0x3 (giving 0x3) always
        // compose.
        if (isChanged and 0xB == 2 && tmpComposer.skipping) {
            tmpComposer.skipToGroupEnd()
        } else {
            UiKitTheme(
                null,
                null,
                false,
                ComposableLambdas.composableLambda(
                    tmpComposer,
                    -448314469,
                    true,
                    object : Function2<Composer, Int, Unit> {
                        override fun invoke(composer: Composer, changed: Int) {
                            // The inner lambda applies the same 0xB test to the changed value it
                            // is given.
                            if (changed and 0xB == 2 && composer.skipping) {
                                composer.skipToGroupEnd()
                                return
                            }
                            // box aligning the bar to the bottom
                            val alignment = ColorTools.BOTTOM_CENTER
                            // The node steps below match those in MapButton. The node is created
                            // when inserting and reused otherwise, the key hash is written only
                            // when it differs, and endNode closes the node after
                            // DefaultBottomBarContent.
                            val measurePolicy = androidx.compose.foundation.layout.f.e(alignment, false)
                            val compositeKeyHash = composer.compoundKeyHash
                            val localMap = composer.currentCompositionLocalMap
                            val materialized = androidx.compose.ui.b.c(composer, ModifierCompanion)
                            val factory = androidx.compose.ui.node.d.b
                            if (composer.applier !is Applier<*>) {
                                // rejects an unsupported applier
                                androidx.compose.runtime.c.b()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            u0.b(composer, measurePolicy, androidx.compose.ui.node.d.f)
                            u0.b(composer, localMap, androidx.compose.ui.node.d.e)
                            val setCompositeKeyHash = androidx.compose.ui.node.d.g
                            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                                ComposeUpdater.setCompositeKeyHash(
                                    compositeKeyHash,
                                    composer,
                                    compositeKeyHash,
                                    setCompositeKeyHash,
                                )
                            }
                            u0.b(composer, materialized, androidx.compose.ui.node.d.d)
                            // The restart scope of DefaultBottomBarContent is handled by
                            // DefaultBottomBarContentUpdate, which stores these same kinds of
                            // arguments.
                            DefaultBottomBarContent(
                                canScroll,
                                null,
                                0L,
                                null,
                                false,
                                DefaultBottomBarContentLambdas.lambda1,
                                composer,
                                196608,
                                30,
                            )
                            composer.endNode()
                        }
                    },
                ),
                tmpComposer,
                0xC00,
                0x7,
            )
        }
        // Passing the unpacked tmpChanged keeps the restart instance in the same state as this
        // one, because the restart instance packs the flags again when it runs.
        tmpComposer.endRestartGroup()?.updateScope(
            DefaultBottomBarContentPreviewUpdate(
                canScroll,
                tmpChanged,
            ),
        )
    }
}
