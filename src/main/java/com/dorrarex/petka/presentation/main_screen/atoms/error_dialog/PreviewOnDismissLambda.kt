/*
 * An empty callback used as the preview dialog's confirm action, so pressing confirm there does
 * nothing. It is shared through INSTANCE.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import kotlin.jvm.internal.Lambda

internal class PreviewOnDismissLambda : Lambda<Unit>(0), () -> Unit {

    override operator fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = PreviewOnDismissLambda()
    }
}
