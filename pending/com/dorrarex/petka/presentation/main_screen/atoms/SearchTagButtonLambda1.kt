/*
 * Fills a button slot with an Image followed by t3.b text inside a single layout node. The
 * modifier is the c68 scope's b applied to w.c(sl5.a, 1.0f) and te.j. The measure policy is sz0.a,
 * given c.g(8f) and te.m. Colors and typography come from LocalUiKitColors and
 * LocalUiKitTypography, and each read is wrapped in its own Z(key) and q(false) pair. The whole
 * body runs between c0() and q(true).
 */
package com.dorrarex.petka.presentation.main_screen.atoms

import androidx.compose.foundation.layout.w
import androidx.compose.material3.t3
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.u0
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitTypography
import app.core.a3
import app.core.c68
import app.core.hq8
import app.core.hq9
import app.core.oq2
import app.core.sl5
import app.core.sz0
import app.core.te
import app.core.y04
import app.core.ys
import app.core.zp9

internal object SearchTagButtonLambda1 : Function3<c68, d, Int, Unit> {
    override fun invoke(
        buttonScope: c68,
        composer: d,
        changed: Int,
    ) {
        // Skip when the scope and inputs are unchanged
        if (((if ((changed and 0xe) == 0) changed or (if ((composer as e).g(buttonScope)) 4 else 2) else changed) and 0x5b) == 18) {
            // When the low bits of changed (0xe) are zero, 4 is or-ed in if g(buttonScope) is true
            // and 2 if it is false, and the result is then masked with 0x5b. For example, changed
            // 16 with g false becomes 18, which reaches this branch. With g true it becomes 20,
            // masks to 16 and draws.
            val skippingComposer = composer as e
            if (skippingComposer.y()) {
                skippingComposer.S()
                return
            }
        }
        // Unlike the other emitters, the modifier is derived from buttonScope rather than used
        // bare.
        val modifier = buttonScope.b(w.c(sl5.a, 1.0f), te.j)
        val measurePolicy = sz0.a(androidx.compose.foundation.layout.c.g(8f), te.m, composer, 54)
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
            composerImpl.l(constructor)
        } else {
            composerImpl.m0()
        }
        u0.b(composer, measurePolicy, androidx.compose.ui.node.d.f)
        u0.b(composer, localMap, androidx.compose.ui.node.d.e)
        val setCompositeKeyHash = androidx.compose.ui.node.d.g
        if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
            a3.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        u0.b(composer, materializedModifier, androidx.compose.ui.node.d.d)
        val icon = hq8.s0(R.drawable.ic_search_tag, composer, 0)
        val groupComposer = composer as e
        // Both colors reads use the key -703116517, and the typography read uses -1152023942.
        groupComposer.Z(-703116517)
        val colorsLocal = LocalUiKitColors
        val colors = groupComposer.k(colorsLocal) as zp9
        groupComposer.q(false)
        // colors.o goes in through oq2.d(5, ...) as the seventh argument, beside the icon painter.
        Image(0.0f, 64, 61, composer, null, null, oq2.d(5, colors.o), icon, null, null)
        val text = y04.a0(R.string.search_tag_big_button, composer)
        groupComposer.Z(-1152023942)
        val typography = groupComposer.k(LocalUiKitTypography) as hq9
        groupComposer.q(false)
        // The text style is field k of typography, and its color is field a of the second colors
        // read.
        val textStyle = typography.k
        groupComposer.Z(-703116517)
        val textColors = groupComposer.k(colorsLocal) as zp9
        groupComposer.q(false)
        t3.b(text, null, textColors.a, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 2, null, textStyle, composer, 0, 27648, 40954)
        // q(true) comes after Image and t3.b, so both run inside this node.
        composerImpl.q(true)
    }
}
