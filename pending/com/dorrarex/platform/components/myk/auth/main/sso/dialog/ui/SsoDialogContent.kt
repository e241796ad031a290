/*
 * Stores the arguments of one SsoDialog call, so the same dialog can be drawn again later through
 * a callback that takes a Composer.
 */
package com.dorrarex.platform.components.myk.auth.main.sso.dialog.ui

import androidx.compose.runtime.Composer
import app.core.BitPacking
import app.core.SsoDialogType

// Re-runs SsoDialog when its scope is recomposed, passing on the caller's changed flags.
internal class SsoDialogContent(
    private val ssoDialogType: SsoDialogType,
    private val onActionClick: (SsoDialogAction) -> Unit,
    private val onDismissRequest: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The force argument is not used. The lowest bit of changed is always set before it is packed,
     * whatever value the caller passed in.
     */
    override fun invoke(composer: Composer, force: Int) {
        SsoDialog(
            ssoDialogType,
            onActionClick,
            onDismissRequest,
            composer,
            BitPacking.packBits(changed or 1)
        )
    }
}
