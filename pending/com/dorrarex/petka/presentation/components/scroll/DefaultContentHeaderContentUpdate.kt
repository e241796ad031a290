/*
 * Restart holder for one DefaultContentHeaderContent call. It stores text, modifier,
 * applyStatusBarPadding and both flag sets. On invoke it replays the call with the given composer
 * and packed changedFlags, and ignores changed.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2
import kotlin.jvm.internal.Lambda

internal class DefaultContentHeaderContentUpdate(
    val text: String,
    val modifier: Modifier2,
    val applyStatusBarPadding: Boolean,
    val changedFlags: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        DefaultContentHeaderContent(
            text,
            modifier,
            applyStatusBarPadding,
            composer,
            BitPacking.packBits(changedFlags or 1),
            defaultFlags,
        )
    }
}
