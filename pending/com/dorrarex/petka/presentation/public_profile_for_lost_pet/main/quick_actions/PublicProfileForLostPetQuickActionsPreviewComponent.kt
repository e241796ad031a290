/*
 * Shows the lost-pet quick-actions widget with fixed sample values: a hard-coded name and breed,
 * no photo, and the shared previewState as its description, with both button callbacks doing
 * nothing.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.quick_actions

import android.net.Uri
import androidx.compose.runtime.Composable
import app.core.ComposableScreen
import app.core.Modifier2

class PublicProfileForLostPetQuickActionsPreviewComponent : ComposableScreen {

    val petName: String = "Тригонометрическая функция острого угла"
    val breed: String = "Какая-то порода"
    val photoUri: Uri? = null
    /**
     * The value held here is what the widget receives as its description, not as an image.
     */
    val previewImage = previewState

    @Composable
    override fun Render(modifier: Modifier2) {
        PublicProfileForLostPetQuickActionsWidget(
            petName = petName,
            breed = breed,
            description = previewImage,
            onExpandButtonClick = {},
            onFindButtonClick = {},
            modifier = modifier,
            petAvatar = photoUri
        )
    }
}
