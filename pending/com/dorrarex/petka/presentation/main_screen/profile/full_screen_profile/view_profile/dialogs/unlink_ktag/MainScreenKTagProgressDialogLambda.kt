/*
 * Calls MainScreenKTagDisconnectionProgressDialog again with the stored flags, after setting their
 * low bit and passing them through BitPacking.packBits; the incoming integer is unused.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.unlink_ktag

import androidx.compose.runtime.Composer
import app.core.BitPacking

internal class MainScreenKTagProgressDialogLambda(private val changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        MainScreenKTagDisconnectionProgressDialog(`$composer` = p1, `$changed` = BitPacking.packBits(changed or 1))
    }
}
