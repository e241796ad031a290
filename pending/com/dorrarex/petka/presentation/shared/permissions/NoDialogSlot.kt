package com.dorrarex.petka.presentation.shared.permissions

import app.core.ScreenParams2

/** Dialog slot factory that provides no dialog. */
private object NoDialogSlot : () -> ScreenParams2? {
    /**
     * Always null, so this screen opens no dialog.
     */
    override fun invoke(): ScreenParams2? = null
}
