/*
 * Composable lambdas for the pet creation screen's scroll layout. Both show the same
 * pet_form_title string, one as the disappearing toolbar and one as the content header.
 */
package com.dorrarex.petka.presentation.main_screen.pet_creation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.scroll.DefaultContentHeaderContent
import com.dorrarex.petka.presentation.components.scroll.DefaultDisappearingToolbarContent

object PetCreationScreenComposables {
    /**
     * The toolbar text is resolved on each composition, so it follows the current locale.
     */
    val petCreationScreenLambda1 = @Composable {
        DefaultDisappearingToolbarContent(
            text = stringResource(R.string.pet_form_title)
        )
    }

    /**
     * The header takes PaddingValues from its caller and shows the title through
     * DefaultContentHeaderContent.
     */
    val petCreationScreenLambda2 = @Composable { it: PaddingValues ->
        DefaultContentHeaderContent(
            stringResource(R.string.pet_form_title)
        )
    }

    // The preview lambda 3 (the screen over a PetFormStateImpl, in no file) stays out.
}
