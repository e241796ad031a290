package com.dorrarex.petka.presentation.main_screen.pet_creation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.scroll.defaultContentHeaderContent
import com.dorrarex.petka.presentation.components.scroll.defaultDisappearingToolbarContent
import app.core.PetFormStateImpl

object PetCreationScreenComposables {
    val petCreationScreenLambda1 = @Composable {
        defaultDisappearingToolbarContent(
            title = stringResource(R.string.pet_form_title)
        )
    }

    /**
     * The padding argument is ignored. The header repeats the toolbar's pet_form_title text.
     */
    val petCreationScreenLambda2 = @Composable { it: PaddingValues ->
        defaultContentHeaderContent(
            stringResource(R.string.pet_form_title)
        )
    }

    /**
     * Starts from a new PetFormStateImpl. Going back does nothing here.
     */
    val petCreationScreenLambda3 = @Composable {
        PetCreationScreen(
            formState = PetFormStateImpl(),
            modifier = Modifier,
            onNavigateBack = {},
        )
    }
}
