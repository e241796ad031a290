package com.dorrarex.platform.components.uikit.compose.widgets

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.Color2
import app.core.Modifier2
import app.core.TextStyle2
import kotlin.jvm.internal.Lambda

/**
 * Restart lambda for the green stroke medium button. No groups or dirty bits are built here.
 */
internal class KasperskyButtonGreenStrokeM1(private val onClick: () -> Unit, private val modifier: Modifier2, private val enabled: Boolean, private val loading: Boolean, private val startIcon: TextStyle2?, private val endIcon: TextStyle2?, private val iconTint: Color2?, private val text: String, private val `$changed`: Int, private val `$default`: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, `$force`: Int) {
        val onClick = this.onClick
        val modifier = this.modifier
        val enabled = this.enabled
        val loading = this.loading
        val startIcon = this.startIcon
        val endIcon = this.endIcon
        val iconTint = this.iconTint
        val text = this.text
        // Arguments go in the callee's own order, with flags and composer first, not in this
        // class's order.
        kasperskyButtonGreenStrokeM(BitPacking.packBits(`$changed` or 1), `$default`, composer, modifier, iconTint, startIcon, endIcon, text, onClick, enabled, loading)
    }
}
