package com.dorrarex.petka.presentation.shared.services_turning_on

import app.core.ScreenParams2

/**
 * Always null, so this screen never shows a dialog slot.
 */
internal fun ServicesTurningOnComponentScreen.dialogSlot(): ScreenParams2? {
    return null
}
