/*
 * Stores the arguments of one DefaultDisappearingToolbarContent call so that it can be invoked
 * again later with the same values through the two-argument Composer function interface.
 */
package com.dorrarex.petka.presentation.components.scroll

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Modifier2
import kotlin.jvm.internal.Lambda

internal class DefaultDisappearingToolbarContentLambda2(
    private val text: String,
    private val modifier: Modifier2,
    private val applyStatusBarPadding: Boolean,
    private val backgroundColor: Long,
    private val showDivider: Boolean,
    private val changed: Int,
    private val defaultBits: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The incoming flags are ignored; changed is ORed with 1 and passed through
        // BitPacking.updateChangedFlags, while defaultBits is passed on unchanged.
        DefaultDisappearingToolbarContent(
            text,
            modifier,
            applyStatusBarPadding,
            backgroundColor,
            showDivider,
            composer,
            BitPacking.updateChangedFlags(changed or 1),
            defaultBits
        )
    }
}
