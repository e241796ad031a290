/*
 * Turns a navigation request into the owner's contact-info editing screen. It hands the screen the
 * shared view model factory, the navigator context and the request's params.
 */
package app.core

import com.dorrarex.petka.presentation.shared.edit_contact_info.EditOwnerContactInfoComponentScreen
import com.dorrarex.petka.presentation.shared.edit_contact_info.EditOwnerContactInfoComponentScreenParams
import ru.drabeno.core.navigation.screen.BaseScreen

/** Builds the owner's contacts editor with the form's view model factory. */
class EditContactInfoScreenFactory(
    val viewModelFactory: OwnerContactInfoCreateOrEditViewModelFactory,
) : ScreenFactory3 {
    /**
     * Params of any other type make the cast throw ClassCastException; intents are ignored.
     */
    override fun createScreen(context: NavigatorContextDelegate, params: ScreenParams, intents: ScreenIntents): BaseScreen =
        EditOwnerContactInfoComponentScreen(viewModelFactory, context, params as EditOwnerContactInfoComponentScreenParams)
}
