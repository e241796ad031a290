/*
 * Supplies the screen's dialog slot, which returns null on every call.
 */
package com.dorrarex.petka.presentation.shared.services_turning_on

import app.core.ScreenParams

internal fun ServicesTurningOnComponentScreen.dialogSlot(): ScreenParams? {
    return null
}
