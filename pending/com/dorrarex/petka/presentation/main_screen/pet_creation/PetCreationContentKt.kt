/*
 * Compose previews that render the pet creation form and its confirmation view inside UiKitTheme,
 * with no navigation or real data behind them.
 */
package com.dorrarex.petka.presentation.main_screen.pet_creation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.core.PetCreateOrEditFormViewModel
import app.core.PetSaveResult
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Preview
@Composable
private fun PetCreationScreenPreview() {
    UiKitTheme {
        PetCreationScreen(
            viewModel = object : PetCreateOrEditFormViewModel {
                override fun isSaved(): StateFlow<Boolean> = MutableStateFlow(true)
                override fun getSaveResult(): StateFlow<PetSaveResult?> = MutableStateFlow(null)
                override fun save() = Unit
            },
            modifier = Modifier,
            onBackButtonClick = {},
        )
    }
}

@Preview
@Composable
private fun PetCreationDoneContentPreview() {
    UiKitTheme {
        PetCreationDoneContent(
            onContinue = {},
        )
    }
}
