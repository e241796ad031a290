package com.dorrarex.petka.presentation.main_screen.pet_creation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.NavigatorContextDelegate
import app.core.PetCreationNavigationHost
import app.core.rememberCoroutineEffectSingle
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.dorrarex.petka.presentation.main_screen.pet_creation.PetCreationComponentScreenParams
import ru.drabeno.core.navigation.host.b

/**
 * Host screen of the pet creation flow.
 */
class PetCreationHostComponentScreen(
    context: NavigatorContextDelegate,
) : ru.drabeno.core.navigation.screen.a(context) {
    private val navigation = b(PetCreationNavigationHost, { PetCreationComponentScreenParams })

    @Composable
    override fun Render(modifier: Modifier) {
        // This is null while the host has no active child.
        val slot = navigation.subscribeAsState().value.child?.instance
        if (slot != null) {
            slot.Render(modifier)
        }
        // Keyed on slot, so the effect restarts whenever the active child changes. The call runs
        // only when the slot has become empty.
        rememberCoroutineEffectSingle(key = slot) {
            if (slot == null) {
                c.i().a()
            }
        }
    }

}
