package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loader

import androidx.compose.runtime.Composable
import app.core.DestroyObserver
import app.core.LifecycleObserverAdapter
import app.core.LifecycleTask
import app.core.NavigatorContextDelegate
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.PublicProfileForLostPetMainComponentScreenParams
import kotlinx.serialization.Serializable
import ru.drabeno.core.navigation.screen.a
import app.core.vl5

/**
 * The params object has no fields, so every navigation to this screen carries identical serialized
 * params.
 */
@Serializable
internal object ViewPublicProfileLoaderComponentScreenParams

internal class ViewPublicProfileLoaderComponentScreen(context: NavigatorContextDelegate) :
    a(context) {

    val destroyObserver = DestroyObserver(this)

    init {
        val componentContext = context.context
        val subscribedLifecycle = componentContext.lifecycle
        // This subscription is made whatever the lifecycle state is, even when the check below
        // finds the lifecycle already destroyed.
        subscribedLifecycle.c(LifecycleObserverAdapter(5, subscribedLifecycle, this))

        val lifecycle = componentContext.lifecycle

        // An already destroyed lifecycle gets the observer handed over at once instead of a subscription
        when (lifecycle.state) {
            Lifecycle.State.DESTROYED -> componentContext.j().c(destroyObserver)
            else -> lifecycle.c(LifecycleTask(this, 7))
        }
    }

    @Composable
    override fun Render(modifier: vl5) {
        // Back navigates using the main lost-pet profile screen params.
        ViewPublicProfileLoaderScreen(
            onBackButtonClick = {
                c.i().b(PublicProfileForLostPetMainComponentScreenParams)
            }
        )
    }
}
