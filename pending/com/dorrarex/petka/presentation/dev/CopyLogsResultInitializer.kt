/*
 * Returns a new MutableState<String?> built by r0.g from an empty string, each time it is invoked.
 */
package com.dorrarex.petka.presentation.dev

import androidx.compose.runtime.r0
import app.core.MutableState

internal object CopyLogsResultInitializer : () -> MutableState<String?> {
    override fun invoke(): MutableState<String?> {
        return r0.g("")
    }
}
