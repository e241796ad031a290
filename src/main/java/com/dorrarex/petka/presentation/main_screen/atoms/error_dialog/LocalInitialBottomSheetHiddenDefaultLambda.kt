package com.dorrarex.petka.presentation.main_screen.atoms.error_dialog

import kotlin.jvm.internal.Lambda

/**
 * Default value of [LocalInitialBottomSheetHidden]: the sheet starts hidden.
 * The bottom-sheet preview provides false instead.
 */
internal class LocalInitialBottomSheetHiddenDefaultLambda : Lambda<Boolean>(0), () -> Boolean {

    override operator fun invoke(): Boolean = true

    /**
     * The default holds no state, so one shared instance serves every lookup.
     */
    companion object {
        @JvmField
        val INSTANCE = LocalInitialBottomSheetHiddenDefaultLambda()
    }
}
