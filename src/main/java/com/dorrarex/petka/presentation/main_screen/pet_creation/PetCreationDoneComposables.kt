/*
 * Holds a composable that shows PetCreationDoneContent with a continue action that does nothing.
 */
package com.dorrarex.petka.presentation.main_screen.pet_creation

import androidx.compose.runtime.Composable

object PetCreationDoneComposables {
    val petCreationDoneLambda1 = @Composable {
        PetCreationDoneContent(onContinue = {})
    }
}
