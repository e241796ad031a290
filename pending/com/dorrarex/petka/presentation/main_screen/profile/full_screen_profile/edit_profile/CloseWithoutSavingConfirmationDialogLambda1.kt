package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

import androidx.compose.runtime.Composer
import app.core.ChangedFlagsUtils
import kotlin.jvm.internal.Lambda

/**
 * Restart block of [CloseWithoutSavingConfirmationDialog]: calls it again with the same arguments on recomposition.
 */
internal class CloseWithoutSavingConfirmationDialogLambda1(
    private val onDismiss: () -> Unit,
    private val onDismissButtonClick: () -> Unit,
    private val onSave: () -> Unit,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    /**
     * The int argument is ignored. The flags come from the captured changed value with its lowest
     * bit set.
     */
    override fun invoke(
        composer: Composer?,
        i: Int,
    ) {
        CloseWithoutSavingConfirmationDialog(
            onDismiss,
            onDismissButtonClick,
            onSave,
            composer,
            ChangedFlagsUtils.updateChangedFlags(changed or 1),
        )
    }
}
