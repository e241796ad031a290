/*
 * Emits a node padded by 8f through a.t and calls PetKaTextButton with "Text" and an empty lambda
 * inside it. The node steps run c0, then l(factory) or m0 depending on O, then the measure policy,
 * local map, key hash and modifier updates. The button is called only after all of them, and
 * q(true) closes the node afterward.
 */
package com.dorrarex.petka.presentation.components

import androidx.compose.runtime.u0
import app.core.ColorTools
import app.core.ComposeUpdater
import app.core.ModifierCompanion
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.core.ys

internal object PetKaTextButtonLambda1 : Lambda<kotlin.Unit>(2),
    Function2<androidx.compose.runtime.d, Int, kotlin.Unit> {
    override fun invoke(composer: androidx.compose.runtime.d, changed: Int) {
        if ((changed and 0xb) == 0x2 && (composer as androidx.compose.runtime.e).y()) {
            (composer as androidx.compose.runtime.e).S()
        } else {
            // Padded Box node holding the button
            val padded = androidx.compose.foundation.layout.a.t(ModifierCompanion.instance, 8f)
            val measurePolicy = androidx.compose.foundation.layout.f.e(ColorTools.TOP_START, false)
            val composerImpl = composer as androidx.compose.runtime.e
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val modifier = androidx.compose.ui.b.c(composer, padded)
            val factory = androidx.compose.ui.node.d.b
            // A non-ys a_3 leads to c.b() and a NullPointerException, so neither the node nor the
            // button is emitted.
            if (composerImpl.a_3 !is ys) {
                androidx.compose.runtime.c.b()
                throw NullPointerException()
            }
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(factory)
            } else {
                composerImpl.m0()
            }
            u0.b(composer, measurePolicy, androidx.compose.ui.node.d.f)
            u0.b(composer, localMap, androidx.compose.ui.node.d.e)
            val setKeyHash = androidx.compose.ui.node.d.g
            // The key hash is rewritten when O is true, or when K() no longer matches the P value
            // read at the start.
            if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                ComposeUpdater.updateKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            u0.b(composer, modifier, androidx.compose.ui.node.d.d)
            PetKaTextButton(
                "Text", {}, null, composer,
                0x36,
                0x4,
            )
            composerImpl.q(true)
        }
    }
}
