/*
 * Hosts the tag-connecting-done screen: it shows the created pet from the params and observes the
 * view model's state for whether the owner profile is filled. When that state is true, Continue
 * ends the flow through the shared completion callback. Otherwise it tracks analytics and
 * navigates to editing or creating owner contact info. Skip calls the completion callback in both
 * states.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting_done

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.core.NavigatorContextDelegate
import app.core.TagConnectingDoneParams
import com.dorrarex.petka.presentation.shared.edit_contact_info.EditOwnerContactInfoComponentScreenParams
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation.OwnerContactInfoCreationComponentScreenParams
import ru.drabeno.core.navigation.screen.BaseScreen
import javax.inject.Provider

class TagConnectingDoneComponentScreen(
    viewModelProvider: Provider<TagConnectingDoneViewModel>,
    private val onCompletedOrSkipped: () -> Unit,
    context: NavigatorContextDelegate,
    private val params: TagConnectingDoneParams,
) : BaseScreen(context) {

    /**
     * The provider is called within retain, and the result is cast back to the view model type.
     */
    private val viewModel = retain { viewModelProvider.get() } as TagConnectingDoneViewModel

    @Composable
    override fun Render(modifier: Modifier) {
        // Reading .value inside the click lambda uses the state current at click time, not at
        // composition.
        val isOwnerProfileFilled = viewModel.state.collectAsState()

        TagConnectingDoneScreen(
            modifier = modifier.testTag("TagConnectionDone"),
            pet = params.petData,
            onContinue = {
                if (isOwnerProfileFilled.value) {
                    onCompletedOrSkipped()
                } else {
                    // Analytics is tracked only on the path that leads into the contact-info
                    // screens.
                    viewModel.analyticsInteractor.trackForward()

                    // Open the existing contact info if there is one, otherwise start creating it
                    val ownerContactInfo = viewModel.ownerContactInfoInteractor.readOwnerContactInfo()
                    if (ownerContactInfo != null) {
                        viewModel.sendNavigation(
                            EditOwnerContactInfoComponentScreenParams(true, false),
                            null
                        )
                    } else {
                        viewModel.sendNavigation(
                            OwnerContactInfoCreationComponentScreenParams,
                            null
                        )
                    }
                }
            },
            hasOwner = isOwnerProfileFilled.value,
            onSkip = { onCompletedOrSkipped() }
        )
    }
}
