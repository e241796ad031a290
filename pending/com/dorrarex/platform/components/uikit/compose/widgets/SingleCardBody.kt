package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.layout.w
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.u0
import kotlin.jvm.internal.Lambda
import app.core.a3
import app.core.p57
import app.core.sl5
import app.core.sz0
import app.core.te
import app.core.tz0
import app.core.vl5
import app.core.ys

/**
 * Card body: content between two 4f spacers in a column.
 */
internal class SingleCardBody(
    private val content: (Composer, Int) -> Unit
) : Lambda<Unit>(3), Function3<tz0, Composer, Int, Unit> {

    override fun invoke(
        `$this$Card`: tz0, `$composer`: Composer, `$changed`: Int
    ) {
        // 0x51 is 0b1010001. The early return needs 0x10 alone among those bits, and y() must
        // hold.
        if ((`$changed` and 0x51) == 16) {
            val composer = `$composer` as ComposerImpl
            if (composer.y()) {
                composer.S()
                return
            }
        }
        val function = content
        val modifierCompanion = sl5.a
        // Column: spacer, content, spacer
        val columnPolicy: androidx.compose.foundation.layout.j =
            sz0.a(androidx.compose.foundation.layout.c.c, te.m, `$composer`, 0)
        val composer = `$composer` as ComposerImpl
        val keyHash = composer.P
        val localMap: p57 = composer.m()
        val materialized: vl5 = androidx.compose.ui.b.c(`$composer`, modifierCompanion)
        val constructor = androidx.compose.ui.node.d.b
        if (composer.a_3 !is ys) {
            androidx.compose.runtime.c.b()
        }
        composer.c0()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.m0()
        }
        u0.b(`$composer`, columnPolicy, androidx.compose.ui.node.d.f)
        u0.b(`$composer`, localMap, androidx.compose.ui.node.d.e)
        val setKeyHash = androidx.compose.ui.node.d.g
        if (composer.O || composer.K() != keyHash) {
            a3.x(keyHash, composer, keyHash, setKeyHash)
        }
        u0.b(`$composer`, materialized, androidx.compose.ui.node.d.d)
        // The same 4f goes above and below, so content gets 8f of vertical space in total.
        val spacing = 4f
        androidx.compose.foundation.layout.a.f(w.e(modifierCompanion, spacing), `$composer`)
        function.invoke(`$composer`, 0)
        androidx.compose.foundation.layout.a.f(w.e(modifierCompanion, spacing), `$composer`)
        // Ends the column. Both spacers and the content sit inside it.
        composer.q(true)
    }
}
