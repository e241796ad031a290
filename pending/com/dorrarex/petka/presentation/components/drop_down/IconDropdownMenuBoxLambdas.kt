/*
 * Supplies a preview for the icon drop-down menu. IconDropDownPreviewItemClick ignores every item.
 * IconDropDownPreviewLayout emits one column node whose measure policy comes from ColumnPolicies
 * with centred horizontal alignment. Inside it, the layout places an end-aligned
 * IconDropdownMenuBox with three generated items, followed by an "other content" text.
 */
package com.dorrarex.petka.presentation.components.drop_down

import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.c
import androidx.compose.foundation.layout.w
import androidx.compose.material3.t3
import androidx.compose.runtime.Composer
import androidx.compose.runtime.e
import androidx.compose.runtime.u0
import com.dorrarex.petka.R
import app.core.Alignments
import app.core.ColumnPolicies
import app.core.CompositeKeys
import app.core.DropDownItem
import app.core.ListFactory
import app.core.NodeApplier

internal object IconDropDownPreviewItemClick : (DropDownItem) -> Unit {
    override fun invoke(item: DropDownItem) {
        // Clicks are ignored in the preview
    }
}

internal object IconDropDownPreviewLayout : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Drawing is skipped only if changed masked with 0xb is 2 and y() is true: changed 2 gives
        // 2 and may skip, while changed 3 gives 3 and always draws.
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as e
            if (skippingComposer.y()) {
                skippingComposer.S()
                return
            }
        }
        val fillMaxWidth = w.c
        val columnAlignment = Alignments.CENTER_HORIZONTALLY
        val measurePolicy = ColumnPolicies.measurePolicy(c.c, columnAlignment, composer, 48)
        val composerImpl = composer as e
        val keyHash = composerImpl.P
        val locals = composerImpl.m()
        val materialized = androidx.compose.ui.b.c(composer, fillMaxWidth)
        val factory = androidx.compose.ui.node.d.b
        // Emit the column layout node
        if (composerImpl.a !is NodeApplier) {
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
        u0.b(composer, locals, androidx.compose.ui.node.d.e)
        val setKeyHash = androidx.compose.ui.node.d.g
        // keyHash, read from P before the node begins, is written through CompositeKeys.update
        // when O is true or when K() now differs from it.
        if (composerImpl.O || composerImpl.K() != keyHash) {
            CompositeKeys.update(keyHash, composerImpl, keyHash, setKeyHash)
        }
        u0.b(composer, materialized, androidx.compose.ui.node.d.d)
        val menuAlignment = HorizontalAlignElement(Alignments.END)
        // Yields ListFactory(0), ListFactory(1) and ListFactory(2); the range bound sets how many
        // items the preview shows.
        val items = buildList {
            for (index in 0 until 3) {
                add(ListFactory(index))
            }
        }
        IconDropdownMenuBox(
            modifier = menuAlignment,
            onItemClick = IconDropDownPreviewItemClick,
            items = items,
            icon = R.drawable.icv_kebab_menu_vertical,
            iconTint = 0L,
            composer = composer,
            changed = 560,
            default = 16
        )
        t3.b(
            "other content", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 6, 0, 131070
        )
        // q(true) comes after both children, so the menu and the text both lie between c0() and
        // this call.
        composerImpl.q(true)
    }
}
