/*
 * Passes the code from a ConfirmCodeIntent to onConfirmCode; any other DialogEvent fails the cast
 * with ClassCastException.
 */
package com.dorrarex.platform.components.myk.auth.main.secretcode.ui

import app.core.ConfirmCodeIntent
import app.core.DialogEvent

internal suspend fun SecretCodeExecutor.confirmCodeFromIntent(intent: DialogEvent) {
    val confirmIntent = intent as ConfirmCodeIntent
    onConfirmCode(confirmIntent.code)
}
