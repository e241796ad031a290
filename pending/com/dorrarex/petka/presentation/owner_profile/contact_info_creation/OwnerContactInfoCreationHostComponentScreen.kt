package com.dorrarex.petka.presentation.owner_profile.contact_info_creation

import androidx.compose.runtime.Composable
import app.core.Modifier
import app.core.NavigatorContextDelegate
import app.core.OwnerContactInfoCreationHost
import app.core.rememberCoroutineEffectSingle
import app.core.subscribeAsState
import com.dorrarex.petka.presentation.owner_profile.view_contact_info.ViewOwnerContactInfoComponentScreenParams
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation.OwnerContactInfoCreationComponentScreenParams
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation_done.OwnerContactInfoCreationDoneComponentScreen
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation_done.OwnerContactInfoCreationDoneComponentScreenParams
import ru.drabeno.core.navigation.host.b
import ru.drabeno.core.navigation.screen.a

/**
 * Screen that renders whatever child the OwnerContactInfoCreationHost slot holds, with nothing of
 * its own around it.
 */
class OwnerContactInfoCreationHostComponentScreen(
    context: NavigatorContextDelegate,
) : a(context) {

    /**
     * Class initializers run in declaration order, so this factory is registered before childSlot
     * is built.
     */
    init {
        // The done screen leads on to the owner's contact info view
        c.i().h(OwnerContactInfoCreationDoneComponentScreenParams::class) { contextValue, _, _ ->
            OwnerContactInfoCreationDoneComponentScreen(
                { c.i().f(ViewOwnerContactInfoComponentScreenParams, null) },
                contextValue,
            )
        }
    }

    private val childSlot = b(
        OwnerContactInfoCreationHost,
        { OwnerContactInfoCreationComponentScreenParams },
    )

    @Composable
    override fun Render(modifier: Modifier) {
        // Null whenever the slot holds no child.
        val instance = childSlot.subscribeAsState().value.child?.instance

        // Leave the host once its slot holds no screen
        rememberCoroutineEffectSingle(instance) {
            // A non-null child keeps the host open.
            if (instance == null) {
                c.i().a()
            }
        }

        // Draws nothing while the slot is empty.
        instance?.Render(modifier)
    }
}
