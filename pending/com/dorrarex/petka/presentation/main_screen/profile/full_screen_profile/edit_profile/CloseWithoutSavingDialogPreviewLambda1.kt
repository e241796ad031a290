/*
 * Previews the close-without-saving dialog inside UiKitTheme as a restartable composable lambda.
 * Each invoke opens a restart group and draws the theme unless Compose may skip it. It then closes
 * the group and registers a new copy of itself, holding the same flags, as the restart block.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

import androidx.compose.runtime.Composer
import app.core.ChangedFlagsUtils
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import kotlin.jvm.internal.Lambda

/**
 * Restart block of the close-without-saving dialog preview; it also holds the preview body.
 */
internal class CloseWithoutSavingDialogPreviewLambda1(
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        i: Int,
    ) {
        // Any non-zero result here forces the body to run rather than skip.
        val changed =
            ChangedFlagsUtils.updateChangedFlags(changed or 1)
        // Paired with endRestartGroup below on both the draw and skip paths.
        val composer =
            composer!!.startRestartGroup(1274596723)
        if (changed != 0 || !composer.skipping) {
            UiKitTheme(
                null,
                null,
                false,
                CloseWithoutSavingConfirmationDialogComposables.closeWithoutSavingConfirmationDialogLambda1,
                composer,
                3072,
                7,
            )
        } else {
            composer.skipToGroupEnd()
        }
        val updatedScope =
            composer.endRestartGroup()
        // Null means there is nothing to restart, so no block is registered.
        if (updatedScope != null) {
            updatedScope.updateScope(
                CloseWithoutSavingDialogPreviewLambda1(
                    changed,
                ),
            )
        }
    }
}
