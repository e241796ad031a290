/*
 * Draws the optional title as a column holding a full-width box, filled with the header background
 * color and containing the title text, followed by a divider in the divider color. Each node
 * follows the same sequence: measure policy, composite key hash, locals and materialized modifier
 * are read first, then the node is created or reused, its properties are set, and its children are
 * emitted before q(true). A null title emits nothing.
 */
package com.dorrarex.petka.presentation.shared.steps

import androidx.compose.foundation.layout.w
import androidx.compose.material3.t3
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.u0
import kotlin.jvm.internal.Lambda
import app.core.UiKitThemeAccess
import app.core.a3
import app.core.j89
import app.core.sl5
import app.core.sz0
import app.core.te
import app.core.va4
import app.core.ys

internal class StepsPageScrollableLayoutTitle(private val title: String?) :
    Lambda<Unit>(2),
    (d, Int) -> Unit {

    override fun invoke(composer: d, changed: Int) {
        // Nothing changed and the composer may skip this group
        if (changed and 0xb == 2) {
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        val text = title
        if (text != null) {
            val modifierCompanion = sl5.a
            // Column node: title box followed by a divider
            val columnPolicy = sz0.a(androidx.compose.foundation.layout.c.c, te.m, composer, 0)
            val composerImpl = composer as e
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnModifier = androidx.compose.ui.b.c(composer, modifierCompanion)
            val nodeFactory = androidx.compose.ui.node.d.b
            // Computed once and reused for the inner box, since both nodes go through the same
            // composerImpl.a_3.
            val validApplier = composerImpl.a_3 is ys<*>
            if (!validApplier) {
                androidx.compose.runtime.c.b()
            }
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.m0()
            }
            val setMeasurePolicy = androidx.compose.ui.node.d.f
            u0.b(composer, columnPolicy, setMeasurePolicy)
            val setLocals = androidx.compose.ui.node.d.e
            u0.b(composer, columnLocals, setLocals)
            val setKeyHash = androidx.compose.ui.node.d.g
            // The key hash is set only for a new node, or when K() differs from the hash captured
            // before the node began.
            if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                a3.x(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.d.d
            u0.b(composer, columnModifier, setModifier)
            // The background takes headerBackground with va4.d_2 and is applied on top of
            // w.c(modifierCompanion, 1.0f). boxModifier then wraps it, so the padding comes after
            // the background in the chain.
            val backgroundModifier = androidx.compose.foundation.c.f(
                w.c(modifierCompanion, 1.0f),
                UiKitThemeAccess.colors(composer).headerBackground,
                va4.d_2,
            )
            val horizontalPadding = 24f
            // The values 24, 0, 24 and 12 follow the slot order of the body layout, where the
            // second slot is top. That gives no top gap and 12 in the final slot.
            val boxModifier =
                androidx.compose.foundation.layout.a.x(backgroundModifier, horizontalPadding, 0f, horizontalPadding, 12f, 2)
            // Box node holding the title text
            val boxPolicy = androidx.compose.foundation.layout.f.e(te.e, false)
            val boxKeyHash = composerImpl.P
            val boxLocals = composerImpl.m()
            val materializedBox = androidx.compose.ui.b.c(composer, boxModifier)
            // The column's applier check and create-or-reuse step are repeated here for the box
            // node, sharing nodeFactory and the property setters.
            if (!validApplier) {
                androidx.compose.runtime.c.b()
            }
            composerImpl.c0()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.m0()
            }
            u0.b(composer, boxPolicy, setMeasurePolicy)
            u0.b(composer, boxLocals, setLocals)
            if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                a3.x(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
            }
            u0.b(composer, materializedBox, setModifier)
            val style = UiKitThemeAccess.typography(composer).headline
            // The text uses the textPrimary color and the theme headline style; the remaining
            // arguments are passed as fixed values.
            t3.b(
                text, null, UiKitThemeAccess.colors(composer).textPrimary, 0L, null, null, null, 0L, null, j89(3),
                0L, 0, false, 1, 0, null, style, composer, 0, 3072, 56826,
            )
            // This first q(true) ends the box, so the divider below is a sibling of the box inside
            // the column.
            composerImpl.q(true)
            androidx.compose.material3.c.g(0f, 0, 3, UiKitThemeAccess.colors(composer).divider, composer, null)
            // This second q(true) ends the column; together the two calls match the two c0() calls
            // above.
            composerImpl.q(true)
        }
    }
}
