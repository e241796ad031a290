/*
 * Draws one stack entry for an index. It folds flags for the scope and the index into changed, and
 * may return early after composer.S(). Otherwise it takes the function at items[index], opens a
 * node whose policy depends on whether this is the last entry, and runs the function inside it. It
 * then closes the node with q(true) and, for every entry but the last, adds a line in
 * colors.divider.
 */
package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.u0
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import app.core.AppColors
import kotlin.jvm.internal.Lambda
import app.core.a3
import app.core.p57
import app.core.sl5
import app.core.te
import app.core.vl5
import app.core.wa0
import app.core.ye5
import app.core.ys

class CardsStackItemBody(
    private val items: List<*>,
    private val contentInlined: List<*>
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        `$this$items`: LazyItemScope,
        index: Int,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        // Bits 0x6 belong to the scope argument: only when the caller left them clear does
        // g(scope) choose 0x4 or 0x2 to OR into changed.
        val scopeDirty = if ((`$changed` and 0x6) == 0) {
            (if ((`$composer` as ComposerImpl).g(`$this$items`)) 0x4 else 0x2) or `$changed`
        } else {
            `$changed`
        }
        // Bits 0x30 belong to the index in the same way, with e(index) choosing 0x20 or 0x10.
        val `$dirty` = if ((`$changed` and 0x30) == 0) {
            scopeDirty or (if ((`$composer` as ComposerImpl).e(index)) 0x20 else 0x10)
        } else {
            scopeDirty
        }
        if ((`$dirty` and 0x93) == 146) {
            val composer = `$composer` as ComposerImpl
            if (composer.y()) {
                composer.S()
                return
            }
        }
        // The cast to a function type throws ClassCastException for an entry that is not a
        // two-argument function, and an index past the end throws IndexOutOfBoundsException.
        @Suppress("UNCHECKED_CAST")
        val item = items[index] as (Composer, Int) -> Unit
        // CardsStackLazyColumnBlock passes the same list as items and contentInlined, so with 3
        // cards only index 2 counts as last.
        val lastItem = index == contentInlined.size - 1
        val alignment: wa0 = if (lastItem) {
            te.e
        } else {
            te.h
        }
        val modifierCompanion = sl5.a
        val boxPolicy: ye5 = androidx.compose.foundation.layout.f.e(alignment, false)
        val composer = `$composer` as ComposerImpl
        // keyHash is read before the node opens; a3.x runs only when O is set or when K() no
        // longer matches it.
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
        // The node's values are set in this order through u0.b: policy, local map, key hash and
        // then the materialized modifier.
        u0.b(`$composer`, boxPolicy, androidx.compose.ui.node.d.f)
        u0.b(`$composer`, localMap, androidx.compose.ui.node.d.e)
        val setKeyHash = androidx.compose.ui.node.d.g
        if (composer.O || composer.K() != keyHash) {
            a3.x(keyHash, composer, keyHash, setKeyHash)
        }
        u0.b(`$composer`, materialized, androidx.compose.ui.node.d.d)
        // The entry runs with changed 0 inside the open node, and q(true) closes the node before
        // the divider is added, so the divider sits outside the box.
        item.invoke(`$composer`, 0)
        composer.q(true)
        // Every card except the last one is followed by a divider
        if (!lastItem) {
            val groupComposer = `$composer` as ComposerImpl
            // Z(-703116517) and q(false) enclose only the LocalUiKitColors read, and the divider
            // call comes after them.
            groupComposer.Z(-703116517)
            val colors = groupComposer.k(LocalUiKitColors) as AppColors
            groupComposer.q(false)
            androidx.compose.material3.c.g(
                0.0f, 6, 2, colors.divider, `$composer`,
                androidx.compose.foundation.layout.a.v(
                    androidx.compose.foundation.layout.a.r(0.0f, -1, 1), 16f, 0.0f, 2
                )
            )
        }
    }
}
