package com.dorrarex.petka.presentation.main_screen.pet_creation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.core.CreatedPetData
import app.core.NavigatorContextDelegate
import app.core.PetCreateOrEditFormViewModel
import app.core.PetCreateOrEditFormViewModelFactory
import app.core.PetCreationDoneParams
import ru.drabeno.core.navigation.screen.a

class PetCreationComponentScreen(
    viewModelFactory: PetCreateOrEditFormViewModelFactory,
    context: NavigatorContextDelegate,
) : a(context) {

    /**
     * The cast throws ClassCastException if o returns anything other than a
     * PetCreateOrEditFormViewModel.
     */
    private val viewModel = o {
        viewModelFactory.createViewModel()
    } as PetCreateOrEditFormViewModel

    @Composable
    override fun Render(
        modifier: Modifier,
    ) {
        val isSaved by viewModel.isSaved().collectAsState()
        val petCreated by viewModel.getSaveResult().collectAsState()

        // Once the pet is saved, continue to the confirmation screen
        if (isSaved) {
            // When isSaved is true, the save result must be non-null and hold CreatedPetData;
            // otherwise !! or the cast throws here.
            c.i().f(
                PetCreationDoneParams(petCreated!!.petData as CreatedPetData),
                null,
            )
        }

        PetCreationScreen(
            viewModel = viewModel,
            modifier = modifier,
            onBackButtonClick = { c.i().a() },
        )
    }
}
