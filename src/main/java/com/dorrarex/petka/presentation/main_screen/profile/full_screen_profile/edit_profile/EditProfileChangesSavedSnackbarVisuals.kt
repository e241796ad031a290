/*
 * Defines a snackbar message that stays on screen for the short duration and renders itself by
 * delegating to EditProfileChangesSavedSnackbar with the given modifier.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.MessageId

internal class EditProfileChangesSavedSnackbarVisuals : MessageId() {
    override val duration: SnackbarDuration = SnackbarDuration.Short

    @Composable
    override fun Render(modifier: Modifier) {
        EditProfileChangesSavedSnackbar(modifier = modifier)
    }
}
