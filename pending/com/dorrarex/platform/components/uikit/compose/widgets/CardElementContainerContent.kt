package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.layout.i
import androidx.compose.foundation.layout.v
import androidx.compose.foundation.layout.w
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.u0
import kotlin.jvm.internal.Lambda
import app.core.a3
import app.core.b68
import app.core.ig0
import app.core.p57
import app.core.sl5
import app.core.te
import app.core.vl5
import app.core.ye5
import app.core.ys

/**
 * Lays out content in a row between two 16f spacers, as the body of a BoxWithConstraints.
 */
internal class CardElementContainerContent(
    private val content: (Composer, Int) -> Unit
) : Lambda<Unit>(3), Function3<ig0, Composer, Int, Unit> {

    override fun invoke(
        `$this$BoxWithConstraints`: ig0, `$composer`: Composer, `$changed`: Int
    ) {
        // When the 14 (0b1110) bits of $changed are clear, 4 or 2 is added from g() on the scope;
        // otherwise $changed is used as given.
        val `$dirty` = if ((`$changed` and 14) == 0) {
            `$changed` or (if ((`$composer` as ComposerImpl).g(`$this$BoxWithConstraints`)) 4 else 2)
        } else {
            `$changed`
        }
        // 91 is 0b1011011 and 18 is 0b0010010. The early return needs exactly those bits among 91,
        // and y() must hold.
        if ((`$dirty` and 91) == 18) {
            val composer = `$composer` as ComposerImpl
            if (composer.y()) {
                composer.S()
                return
            }
        }
        val function = content
        val modifierCompanion = sl5.a
        // Row: spacer, width-limited box holding the content, spacer
        val rowPolicy: v = b68.b(androidx.compose.foundation.layout.c.a, te.j, `$composer`, 0)
        val composer = `$composer` as ComposerImpl
        val rowKeyHash = composer.P
        val rowLocalMap: p57 = composer.m()
        val rowModifier: vl5 = androidx.compose.ui.b.c(`$composer`, modifierCompanion)
        val constructor = androidx.compose.ui.node.d.b
        // Checked once and reused for both the row and the box.
        val validApplier = composer.a_3 is ys
        if (!validApplier) {
            androidx.compose.runtime.c.b()
        }
        composer.c0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.m0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.d.f
        u0.b(`$composer`, rowPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.d.e
        u0.b(`$composer`, rowLocalMap, setLocalMap)
        val setKeyHash = androidx.compose.ui.node.d.g
        // The key hash is written for a new node, or when K() no longer matches the hash read
        // before the node began.
        if (composer.O || composer.K() != rowKeyHash) {
            a3.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.d.d
        u0.b(`$composer`, rowModifier, setModifier)
        val spacing = 16f
        androidx.compose.foundation.layout.a.f(w.r(modifierCompanion, spacing), `$composer`)
        val boxModifier: vl5 = w.s(
            modifierCompanion, 0.0f, (`$this$BoxWithConstraints` as i).c() - 32, 1
        )
        val boxPolicy: ye5 = androidx.compose.foundation.layout.f.e(te.e, false)
        val boxKeyHash = composer.P
        val boxLocalMap: p57 = composer.m()
        val boxMaterialized: vl5 = androidx.compose.ui.b.c(`$composer`, boxModifier)
        if (!validApplier) {
            androidx.compose.runtime.c.b()
        }
        composer.c0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.m0()
        }
        u0.b(`$composer`, boxPolicy, setMeasurePolicy)
        u0.b(`$composer`, boxLocalMap, setLocalMap)
        if (composer.O || composer.K() != boxKeyHash) {
            a3.x(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        u0.b(`$composer`, boxMaterialized, setModifier)
        function.invoke(`$composer`, 0)
        // Ends the box before the trailing spacer so the spacer lands in the row. The last q(true)
        // then ends the row.
        composer.q(true)
        androidx.compose.foundation.layout.a.f(w.r(modifierCompanion, spacing), `$composer`)
        composer.q(true)
    }
}
