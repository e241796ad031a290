package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.d
import app.core.BitPacking
import app.core.Color2
import app.core.Modifier2
import app.core.Painter2

/**
 * Restart callback for kasperskyButtonMainGhostM. It holds every argument of one call so the
 * composable can run again with the same values.
 */
internal class KasperskyButtonMainGhostMLambda(
    private val onClick: () -> Unit,
    private val modifier: Modifier2,
    private val enabled: Boolean,
    private val loading: Boolean,
    private val startIcon: Painter2?,
    private val endIcon: Painter2?,
    private val iconTint: Color2?,
    private val text: String,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (d, Int) -> Unit {
    override fun invoke(composer: d, flags: Int) {
        val onClick = this.onClick
        val modifier = this.modifier
        val enabled = this.enabled
        val loading = this.loading
        val startIcon = this.startIcon
        val endIcon = this.endIcon
        val iconTint = this.iconTint
        val text = this.text
        // Arguments are passed in the callee's order, not the constructor's. Bit 0 of changedFlags
        // is set before packing, and defaultFlags is passed through unchanged.
        kasperskyButtonMainGhostM(
            BitPacking.packBits(changedFlags or 1),
            defaultFlags,
            composer,
            modifier,
            iconTint,
            startIcon,
            endIcon,
            text,
            onClick,
            enabled,
            loading
        )
    }
}
