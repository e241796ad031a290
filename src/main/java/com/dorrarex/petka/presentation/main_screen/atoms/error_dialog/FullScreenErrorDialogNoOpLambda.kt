/*
 * A () -> Unit callback that does nothing when invoked. INSTANCE exposes one reusable instance.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import kotlin.jvm.internal.Lambda

internal class FullScreenErrorDialogNoOpLambda : Lambda<Unit>(0), () -> Unit {

    override operator fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = FullScreenErrorDialogNoOpLambda()
    }
}
