/*
 * Emits one layout node that holds three calls: searchTagButton with true, searchTagButton with
 * false, then smallSearchTagButton. The measure policy comes from sz0.a, given c.g(16f) and te.m.
 * The node is set up in the usual order: policy, locals and modifier, then c0(), then the
 * properties, then the children, then q(true).
 */
package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.u0
import app.core.a3
import app.core.sl5
import app.core.sz0
import app.core.te
import app.core.ys

internal object SearchTagButtonLambda2 : Function2<d, Int, Unit> {
    override fun invoke(
        composer: d,
        changed: Int,
    ) {
        // Skip when the inputs are unchanged
        if ((changed and 0xb) == 2) {
            // This is reached only when changed and 0xb equals 2. For example, changed 2 reaches
            // it, while changed 3 masks to 3 and always draws.
            val skippingComposer = composer as e
            if (skippingComposer.y()) {
                skippingComposer.S()
                return
            }
        }
        val modifierCompanion = sl5.a
        val spacing = 16f
        // The same 16f goes both to a.t on the modifier and to c.g for the measure policy, so
        // changing spacing alters both.
        val modifier = androidx.compose.foundation.layout.a.t(modifierCompanion, spacing)
        val measurePolicy = sz0.a(androidx.compose.foundation.layout.c.g(spacing), te.m, composer, 6)
        val composerImpl = composer as e
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = androidx.compose.ui.b.c(composer, modifier)
        val constructor = androidx.compose.ui.node.d.b
        if (composerImpl.a_3 !is ys) {
            androidx.compose.runtime.c.b()
        }
        // Emit the layout node and apply its measure policy, locals and modifier
        composerImpl.c0()
        if (composerImpl.O) {
            // When O is true, l(constructor) runs. Otherwise m0() does.
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        u0.b(composer, measurePolicy, androidx.compose.ui.node.d.f)
        u0.b(composer, localMap, androidx.compose.ui.node.d.e)
        val setCompositeKeyHash = androidx.compose.ui.node.d.g
        if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
            // a3.x runs only when O is true or K() differs from the earlier P.
            a3.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        u0.b(composer, materializedModifier, androidx.compose.ui.node.d.d)
        // Both searchTagButton calls pass 432 and 1 and differ only in the final boolean.
        searchTagButton(432, 1, composer, null, {}, true)
        searchTagButton(432, 1, composer, null, {}, false)
        smallSearchTagButton(48, 1, composer, null, {})
        composerImpl.q(true)
    }
}
