/*
 * Hosts the pet creation form and opens the confirmation screen once the form reports a save. One
 * form view model, built through retain for a new unnamed pet, supplies the saved flag and save
 * result that Render reads as Compose state.
 */
package com.dorrarex.petka.presentation.main_screen.pet_creation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import app.core.PetSaveSuccess
import androidx.compose.ui.Modifier
import app.core.CreatedPetData
import app.core.NavigatorContextDelegate
import app.core.PetCreateOrEditFormViewModel
import app.core.PetFormFactory
import app.core.UncreatedPetData
import app.core.PetCreationDoneParams
import ru.drabeno.core.navigation.screen.BaseScreen

class PetCreationComponentScreen(
    viewModelFactory: PetFormFactory,
    context: NavigatorContextDelegate,
) : BaseScreen(context) {

    val viewModel: PetCreateOrEditFormViewModel = retain {
        viewModelFactory.createForm(UncreatedPetData(name = ""))
    }

    @Composable
    override fun Render(
        modifier: Modifier,
    ) {
        val isSaved by viewModel.saved.collectAsState()
        val petCreated by viewModel.saveResult.collectAsState()

        // Once the pet is saved, continue to the confirmation screen
        if (isSaved) {
            // Keyed on Unit, so the effect runs once while isSaved stays true and runs again only
            // if it leaves and reenters composition.
            LaunchedEffect(Unit) {
                // Once saved, the save result must be a PetSaveSuccess holding CreatedPetData; any
                // other value makes these casts throw.
                navigator.open(PetCreationDoneParams((petCreated as PetSaveSuccess).pet as CreatedPetData), null)
            }
        }

        PetCreationScreen(
            viewModel = viewModel,
            modifier = modifier,
            onBackButtonClick = PetCreationComponentScreenRender1(this),
        )
    }
}
