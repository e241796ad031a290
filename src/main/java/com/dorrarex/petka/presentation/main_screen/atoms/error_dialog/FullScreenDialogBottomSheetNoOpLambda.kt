/*
 * An empty () -> Unit callback: invoking it has no effect. INSTANCE holds one shared instance.
 */
package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import kotlin.jvm.internal.Lambda

internal class FullScreenDialogBottomSheetNoOpLambda : Lambda<Unit>(0), () -> Unit {

    override operator fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = FullScreenDialogBottomSheetNoOpLambda()
    }
}
