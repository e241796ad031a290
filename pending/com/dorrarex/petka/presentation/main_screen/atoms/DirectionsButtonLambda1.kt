/*
 * Emits one layout node that holds two directionsButton calls. The measure policy comes from
 * sz0.a, given an arrangement from c.g(16f) and te.m. The node is set up in the same order as the
 * other emitters: policy, locals and modifier first, then c0(), then the properties, then the
 * children, then q(true). The buttons differ only in their first two ints (384, 3 and 432, 1), and
 * each gets an empty lambda and false.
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

internal object DirectionsButtonLambda1 : Function2<d, Int, Unit> {
    override fun invoke(
        composer: d,
        changed: Int,
    ) {
        // Skip when the inputs are unchanged
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as e
            if (skippingComposer.y()) {
                skippingComposer.S()
                return
            }
        }
        val arrangement = androidx.compose.foundation.layout.c.g(16f)
        val modifier = sl5.a
        val measurePolicy = sz0.a(arrangement, te.m, composer, 6)
        val composerImpl = composer as e
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = androidx.compose.ui.b.c(composer, modifier)
        val constructor = androidx.compose.ui.node.d.b
        // If a_3 is anything other than a ys, c.b() is called before the node is started.
        if (composerImpl.a_3 !is ys) {
            androidx.compose.runtime.c.b()
        }
        // Emit the layout node and apply its measure policy, locals and modifier
        composerImpl.c0()
        // When O is true, l(constructor) is called. Otherwise m0() runs.
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        u0.b(composer, measurePolicy, androidx.compose.ui.node.d.f)
        u0.b(composer, localMap, androidx.compose.ui.node.d.e)
        val setCompositeKeyHash = androidx.compose.ui.node.d.g
        // a3.x is skipped unless O is true or K() no longer matches the P value captured earlier.
        if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
            a3.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        u0.b(composer, materializedModifier, androidx.compose.ui.node.d.d)
        // Keep these calls between the modifier step and q(true).
        directionsButton(384, 3, composer, null, {}, false)
        directionsButton(432, 1, composer, null, {}, false)
        composerImpl.q(true)
    }
}
