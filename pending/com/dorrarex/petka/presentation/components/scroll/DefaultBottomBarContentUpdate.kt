/*
 * Restart holder for one DefaultBottomBarContent call. It stores each argument except the
 * composer. On invoke it repeats the call with the composer it receives, the stored defaultFlags,
 * and changedFlags with bit 1 set and passed through BitPacking.packBits. The changed argument of
 * invoke is not used.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2
import app.core.PaddingValues
import kotlin.jvm.internal.Lambda

internal class DefaultBottomBarContentUpdate(
    val canScrollDown: Boolean,
    val modifier: Modifier2,
    val backgroundColor: Long,
    val contentPadding: PaddingValues?,
    val applySystemNavigationBarPadding: Boolean,
    val content: Function2<Composer, Int, Unit>,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        DefaultBottomBarContent(
            canScrollDown,
            modifier,
            backgroundColor,
            contentPadding,
            applySystemNavigationBarPadding,
            this.content,
            composer,
            BitPacking.packBits(changedFlags or 1),
            defaultFlags,
        )
    }
}
