/*
 * A callback with no body, so calling it changes nothing. The single shared instance is in
 * INSTANCE.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import kotlin.jvm.internal.Lambda

internal class FullScreenErrorDialogDismissLambda : Lambda<Unit>(0), () -> Unit {

    override operator fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = FullScreenErrorDialogDismissLambda()
    }
}
