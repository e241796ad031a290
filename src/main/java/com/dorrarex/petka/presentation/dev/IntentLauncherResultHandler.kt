/*
 * Handles an activity result by calling onRecheckPermissions, whatever result code it carries.
 */
package com.dorrarex.petka.presentation.dev

import androidx.activity.result.ActivityResult
import java.util.Objects

class IntentLauncherResultHandler(private val onRecheckPermissions: () -> Unit) :
    (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        Objects.toString(result)
        onRecheckPermissions()
    }
}
