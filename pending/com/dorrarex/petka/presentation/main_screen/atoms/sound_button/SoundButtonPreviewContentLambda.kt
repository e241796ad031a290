/*
 * Builds a preview column with spacing from 12 and start alignment that holds up to two
 * SoundButtons with no-op lambdas. The column node is started, given its measure policy,
 * composition locals, key hash and modifier, and then filled with children before endNode. A Big
 * button is shown only when the data is not SoundDataUnavailable, and a Small button always
 * follows.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.sound_button

import androidx.compose.foundation.layout.w
import androidx.compose.runtime.Composer
import androidx.compose.runtime.u0
import androidx.compose.ui.b
import androidx.compose.ui.node.d
import com.dorrarex.platform.components.bletags.localsearch.api.domain.SoundDataUnavailable
import app.core.Alignments
import app.core.ColumnLayout
import app.core.CompositeKeyUpdater
import app.core.ModifierCompanion
import app.core.NodeApplier
import app.core.SoundData
import kotlin.jvm.internal.Lambda

internal class SoundButtonPreviewContentLambda(
    private val soundData: SoundData
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The data is captured rather than passed in, so the changed bits under 0xb equal 2 and a
        // skipping composer are enough to skip the whole body.
        if ((changed and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val arrangement = androidx.compose.foundation.layout.c.a
        val spacing = androidx.compose.foundation.layout.c.g(12)
        val data = soundData
        val modifier = ModifierCompanion
        val measurePolicy = ColumnLayout.measurePolicy(spacing, Alignments.start, composer, 6)
        val compositeKeyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = b.c(composer, modifier)
        val factory = d.b

        // Emits a column layout node holding the preview buttons.
        if (composer.applier !is NodeApplier) {
            androidx.compose.runtime.c.b()
            throw NullPointerException()
        }
        composer.startNode()
        // A node is created from factory only while inserting; on later passes the existing node
        // is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        u0.b(composer, measurePolicy, d.f)
        u0.b(composer, localMap, d.e)
        val setCompositeKeyHash = d.g
        // The key hash is applied on insertion or when the remembered value differs from
        // compoundKeyHash, so an unchanged hash is not applied again.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            CompositeKeyUpdater.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        u0.b(composer, materializedModifier, d.d)

        // The conditional Big button sits inside its own replaceable group, which is started and
        // ended whether or not it emits anything.
        composer.startReplaceableGroup(2014894770)
        // For example, SoundDataUnavailable yields only the Small button, while any other data
        // yields Big and then Small.
        if (data != SoundDataUnavailable) {
            val bigModifier = w.c(modifier, 1.0f)
            val bigType = SoundButtonType.Big
            SoundButton(data, SoundButtonPreviewNoOpBig, bigType, bigModifier, composer, 3512, 0)
        }
        composer.endReplaceableGroup()
        // The Small button is emitted for every data value, with the same flag value 3512 as the
        // Big call.
        val smallModifier = w.c(modifier, 1.0f)
        val smallType = SoundButtonType.Small
        SoundButton(data, SoundButtonPreviewNoOpSmall, smallType, smallModifier, composer, 3512, 0)
        composer.endNode()
    }
}
