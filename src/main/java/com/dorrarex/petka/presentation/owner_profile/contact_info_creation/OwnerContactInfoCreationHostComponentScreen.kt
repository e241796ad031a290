/*
 * Hosts the owner contact info creation flow in a child slot keyed by
 * OwnerContactInfoCreationHost.instance, starting from the creation screen params. On construction
 * it registers a done-screen factory on its own navigator and then builds the slot. Each render
 * shows the slot's current child, and the host closes itself through the navigator when the slot
 * is empty.
 */
package com.dorrarex.petka.presentation.owner_profile.contact_info_creation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.core.ScreenFactory3
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import app.core.NavigatorContextDelegate
import app.core.OwnerContactInfoCreationHost
import com.dorrarex.petka.presentation.owner_profile.view_contact_info.ViewOwnerContactInfoComponentScreenParams
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation.OwnerContactInfoCreationComponentScreenParams
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation_done.OwnerContactInfoCreationDoneComponentScreen
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation_done.OwnerContactInfoCreationDoneComponentScreenParams
import ru.drabeno.core.navigation.host.childNavigationSlot
import ru.drabeno.core.navigation.screen.BaseScreen

class OwnerContactInfoCreationHostComponentScreen(
    context: NavigatorContextDelegate,
) : BaseScreen(context) {

    /**
     * This block is declared before childSlot, so Kotlin runs it first and the done-screen factory
     * is registered before the slot is built; the factory ignores its last two arguments.
     */
    init {
        // The done screen leads on to the owner's contact info view
        navigator.registerScreenFactory(OwnerContactInfoCreationDoneComponentScreenParams::class, ScreenFactory3 { contextValue, _, _ ->
            OwnerContactInfoCreationDoneComponentScreen(
                { navigator.open(ViewOwnerContactInfoComponentScreenParams, null) },
                contextValue,
            )
        })
    }

    private val childSlot = childNavigationSlot(
        OwnerContactInfoCreationHost.instance,
        { OwnerContactInfoCreationComponentScreenParams },
    )

    @Composable
    override fun Render(modifier: Modifier) {
        // subscribeAsState turns the slot into Compose state, so any child change recomposes;
        // child is null while the slot is empty.
        val instance = childSlot.subscribeAsState().value.child?.instance

        // Leave the host once its slot holds no screen
        LaunchedEffect(instance) {
            if (instance == null) {
                navigator.close()
            }
        }

        // Nothing is drawn while instance is null, until the effect closes the host.
        instance?.Render(modifier)
    }
}
