package com.dorrarex.petka.presentation.public_profile_for_lost_pet.pet_already_found

import androidx.compose.runtime.Composable
import app.core.AnalyticsInteractor
import app.core.LifecycleAnalyticsObserver
import app.core.LifecycleObserverAdapter
import app.core.Modifier2
import app.core.NavigatorContextDelegate
import app.core.NotificationCenterOpenAction
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationCenterComponentScreenParams

class PetAlreadyFoundComponentScreen(
    context: NavigatorContextDelegate,
    analyticsInteractor: AnalyticsInteractor,
) : ru.drabeno.core.navigation.screen.a(context) {
    val destroyObserver = NotificationCenterOpenAction(this)

    init {
        val componentContext = context.componentContext
        val lifecycle = componentContext.lifecycle
        // Analytics is subscribed before the state check, so it is attached in both branches.
        lifecycle.subscribe(LifecycleAnalyticsObserver(lifecycle, analyticsInteractor, this))
        val currentLifecycle = componentContext.lifecycle
        // A destroyed lifecycle delivers no further callbacks, so the destroy observer goes to the
        // callback registry instead of a subscription.
        if (currentLifecycle.state == Lifecycle.State.DESTROYED) {
            componentContext.callbackRegistry().register(destroyObserver)
        } else {
            currentLifecycle.subscribe(LifecycleObserverAdapter(this, 5))
        }
    }

    @Composable
    override fun Render(modifier: Modifier2) {
        // Confirming passes the notification center params to c_3.i().f, with null as the second
        // argument.
        PetAlreadyFoundScreen(
            modifier = modifier,
            onConfirmButtonClick = {
                c_3.i().f(NotificationCenterComponentScreenParams, null)
            },
        )
    }
}
