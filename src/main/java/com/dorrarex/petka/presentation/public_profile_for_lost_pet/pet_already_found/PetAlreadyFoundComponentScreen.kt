/*
 * Shows the pet-already-found screen. It logs an analytics event when its lifecycle is created and
 * routes the back gesture through a NotificationCenterOpenAction. It renders
 * PetAlreadyFoundScreen, whose confirm button opens the notification center params.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.pet_already_found

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.AnalyticsInteractor
import app.core.NavigatorContextDelegate
import app.core.NotificationCenterOpenAction
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.dorrarex.petka.domain.analytics.public_profile.PublicProfileAnalyticsInteractorImpl
import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationCenterComponentScreenParams
import ru.drabeno.core.navigation.screen.BaseScreen

class PetAlreadyFoundComponentScreen(
    context: NavigatorContextDelegate,
    analyticsInteractor: AnalyticsInteractor,
) : BaseScreen(context) {
    /**
     * Kept as a field; it is the instance handed to the back handler below.
     */
    val destroyObserver = NotificationCenterOpenAction(this)

    init {
        // The cast means the injected interactor must be a PublicProfileAnalyticsInteractorImpl;
        // any other implementation throws ClassCastException when the create callback fires.
        lifecycle.doOnCreate { (analyticsInteractor as PublicProfileAnalyticsInteractorImpl).trackAlreadyFoundScreenShown() }
        // Back leads to the notification center, as the confirm button does.
        backHandler.register(destroyObserver)
    }

    @Composable
    override fun Render(modifier: Modifier) {
        // Confirming opens the notification center params, with no intent.
        PetAlreadyFoundScreen(
            modifier = modifier,
            onConfirmButtonClick = {
                navigator.open(NotificationCenterComponentScreenParams, null)
            },
        )
    }
}
