/*
 * Hosts the pet creation flow in a child navigation slot: it draws whichever child screen the slot
 * holds and closes its own navigator once the slot is empty.
 */
package com.dorrarex.petka.presentation.main_screen.pet_creation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import app.core.PetCreationNavigationHost
import androidx.compose.runtime.LaunchedEffect
import app.core.ScreenParams
import kotlinx.serialization.Serializable
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.dorrarex.petka.presentation.main_screen.pet_creation.PetCreationComponentScreenParams
import ru.drabeno.core.navigation.host.childNavigationSlot

/**
 * Host screen of the pet creation flow.
 */
class PetCreationHostComponentScreen(
    context: NavigatorContextDelegate,
) : ru.drabeno.core.navigation.screen.BaseScreen(context) {
    /**
     * The slot belongs to PetCreationNavigationHost and is built with
     * PetCreationComponentScreenParams.
     */
    private val navigation = childNavigationSlot(PetCreationNavigationHost, { PetCreationComponentScreenParams })

    @Composable
    override fun Render(modifier: Modifier) {
        val slot = navigation.subscribeAsState().value.child?.instance
        if (slot != null) {
            slot.Render(modifier)
        }
        // Keyed on the child, the effect reruns on each change; closing happens here rather than
        // during composition, and only once the slot has become empty.
        LaunchedEffect(slot) {
            if (slot == null) {
                navigator.close()
            }
        }
    }

}

/** The host of the pet creation flow, opened from the main screen (its .java twin stays in pending/). */
@Serializable
data object PetCreationHostComponentScreenParams : ScreenParams
