/*
 * Hosts a lost pet's public profile as a navigation screen. It keeps a view model and builds the
 * owner contacts component only on first read. In Render it turns the view model's profile and
 * breed state into arguments for ViewPublicProfileScreen, and each tap goes to its own action
 * object that receives this screen.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.core.ContextProvider
import app.core.NavigatorContextDelegate
import app.core.TagOwnerContactsComponentFactory
import app.core.TripleCreator
import app.core.ViewPublicProfilePetScreenParams
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * Screen showing a lost pet's public profile: the pet's card and the owner's contacts.
 */
class ViewPublicProfileComponentScreen(
    context: NavigatorContextDelegate,
    val params: ViewPublicProfilePetScreenParams,
    val onDismiss: () -> Unit,
    viewModelFactory: TripleCreator,
    tagOwnerContactsComponentFactory: TagOwnerContactsComponentFactory,
    contextProvider: ContextProvider
) : BaseScreen(context) {

    /**
     * Created once, when the screen is built, from a provider that gets the factory and this
     * screen; Render only reads its state.
     */
    val viewModel = retain(PublicPetProfileViewModelProvider(viewModelFactory, this))

    /**
     * Built on first read rather than when the screen is constructed.
     */
    val tagOwnerContactsComponent by lazy(TagOwnerContactsComponentProvider(tagOwnerContactsComponentFactory, this))

    @Composable
    override fun Render(modifier: Modifier) {
        // Both states are collected in composition, so a new profile or breed name recomposes the
        // screen with the fresh values.
        val lostPetData by viewModel.petProfileState.collectAsState()
        val breedName by viewModel.breedName.collectAsState()
        ViewPublicProfileScreen(
            lostPetData = lostPetData,
            breedName = breedName,
            onRewardInfoTap = RenderRewardInfoTapAction(this),
            onTattooInfoTap = RenderTattooInfoTapAction(this),
            onMicrochipInfoTap = RenderMicrochipInfoTapAction(this),
            // Back hides the sheet and leaves the map of the lost pet.
            onBackButtonClick = RenderDismissAction(this),
            modifier = modifier,
            // The contacts block shows only when the owner left contacts.
            tagOwnerContent = if (lostPetData.ownerContactInfo != null) RenderTagOwnerContent(this) else null,
        )
    }
}
