package com.dorrarex.petka.presentation.shared.permissions

import app.core.ScreenParams

/** Dialog slot factory that provides no dialog. */
internal object NoDialogSlot : () -> ScreenParams? {
    /**
     * Always null, so this screen opens no dialog.
     */
    override fun invoke(): ScreenParams? = null
}
