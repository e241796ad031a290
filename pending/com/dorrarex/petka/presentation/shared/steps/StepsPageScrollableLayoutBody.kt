/*
 * Lays out the page content as a column node. Its modifier applies the scaffold padding values,
 * plus 24 on each horizontal side and a top gap that depends on whether a title exists. Whether
 * paddingValues changed is first folded into the changed bits, then the group may be skipped;
 * otherwise the node is built and content is invoked inside it.
 */
package com.dorrarex.petka.presentation.shared.steps

import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.u0
import kotlin.jvm.internal.Lambda
import app.core.a3
import app.core.sl5
import app.core.sy6
import app.core.sz0
import app.core.te
import app.core.ys

internal class StepsPageScrollableLayoutBody(
    private val title: String?,
    private val content: (d, Int) -> Unit,
) : Lambda<Unit>(3),
    (sy6, d, Int) -> Unit {

    override fun invoke(paddingValues: sy6, composer: d, changed: Int) {
        // When bits 0xe of changed are clear, composerImpl.g(paddingValues) decides between OR-ing
        // in 4 or 2; for example, changed 16 becomes 20 or 18.
        val dirty = if (changed and 0xe == 0) {
            changed or (if ((composer as e).g(paddingValues)) 4 else 2)
        } else {
            changed
        }
        // Nothing changed and the composer may skip this group
        if (dirty and 0x5b == 18) {
            val composerImpl = composer as e
            if (composerImpl.y()) {
                composerImpl.S()
                return
            }
        }
        // With a title above, the content starts without top padding
        val top = if (title != null) 0f else 24f
        val paddedModifier = androidx.compose.foundation.layout.a.s(sl5.a, paddingValues)
        val horizontal = 24f
        val contentModifier = androidx.compose.foundation.layout.a.x(paddedModifier, horizontal, top, horizontal, 0f, 8)
        // Column node holding the content
        val measurePolicy = sz0.a(androidx.compose.foundation.layout.c.c, te.m, composer, 0)
        val composerImpl = composer as e
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = androidx.compose.ui.b.c(composer, contentModifier)
        val nodeFactory = androidx.compose.ui.node.d.b
        // When the applier a_3 is not a ys, androidx.compose.runtime.c.b() is called; the node
        // setup then continues in either case.
        if (composerImpl.a_3 !is ys<*>) {
            androidx.compose.runtime.c.b()
        }
        composerImpl.c0()
        // When composerImpl.O is true, a new node is made from nodeFactory; otherwise m0() is
        // called for the existing node.
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.m0()
        }
        u0.b(composer, measurePolicy, androidx.compose.ui.node.d.f)
        u0.b(composer, localMap, androidx.compose.ui.node.d.e)
        val setKeyHash = androidx.compose.ui.node.d.g
        // The key hash is written only for a new node, or when K() no longer matches the hash read
        // before the node started.
        if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
            a3.x(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        u0.b(composer, materialized, androidx.compose.ui.node.d.d)
        // content runs after every node property is set and before q(true), so whatever it emits
        // belongs to this column. It receives 0 as its changed value.
        content.invoke(composer, 0)
        composerImpl.q(true)
    }
}
