/*
 * Turns each MainAction into navigation or analytics. onIntent first checks whether required
 * agreements changed; if so, it opens the agreements-updated screen and drops the intent.
 * Otherwise, notification taps wait for setup and registration before sending an OpenScreenAction
 * to the navigation queue, while calling and re-acceptance taps only report analytics.
 */
package com.dorrarex.petka.presentation.petka_root.navigation

import app.core.AgreementsAnalyticsInteractor
import app.core.AgreementsInteractor
import app.core.AppPreferences
import app.core.AuthComponentProvider
import app.core.KtagsCallingAnalytics
import app.core.MainAction
import app.core.NavigationEventQueue
import app.core.OpenScreenAction
import app.core.PetNotificationTapIntent
import app.core.ViewModelBase
import com.dorrarex.petka.presentation.main_screen.MainComponentScreenParams
import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationCenterComponentScreenParams
import com.dorrarex.petka.presentation.shared.agreements.agreements_updated.AgreementsUpdatedComponentScreenParams
import com.dorrarex.platform.components.myk.core.domain.isRegistrationCompletedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Provider

internal class PetkaRootViewModel(
    private val mykConnectionInteractorProvider: Provider<AuthComponentProvider>,
    val navigation: NavigationEventQueue,
    private val petkaDataPreferences: AppPreferences,
    private val ktagsCallingAnalyticsInteractor: KtagsCallingAnalytics,
    private val agreementsInteractor: AgreementsInteractor,
    private val agreementsAnalyticsInteractor: AgreementsAnalyticsInteractor,
) : ViewModelBase() {
    /**
     * The waiting branches run in coroutines on scope, so onIntent returns without suspending.
     */
    fun onIntent(intent: MainAction) {
        if (agreementsInteractor.areRequiredAgreementsChanged()) {
            // getOrThrow throws if the queue refuses the action, for example when its buffer is
            // full or it is closed.
            navigation.channel.trySend(OpenScreenAction(AgreementsUpdatedComponentScreenParams, null)).getOrThrow()
        } else {
            // The provider is resolved only when the intent is handled, not when the agreements
            // check blocks it.
            val mykConnectionInteractor = mykConnectionInteractorProvider.get()
            when (intent) {
                is MainAction.NotificationTapIntent -> scope.launch {
                    // Ждём завершения первичной настройки и регистрации
                    petkaDataPreferences.frwCompletedFlow.filter { it }.first()
                    // Reached only after the first-run flag has emitted true; first() then
                    // suspends until this flow also emits true, so both must hold, in this order,
                    // before navigating.
                    mykConnectionInteractor.isRegistrationCompletedFlow().filter { it }.first()
                    // The notification fields are copied one to one into the payload that the main
                    // screen receives with the action.
                    navigation.channel.trySend(
                        OpenScreenAction(
                            MainComponentScreenParams,
                            PetNotificationTapIntent(
                                notificationId = intent.notificationId,
                                kTagId = intent.kTagId,
                                petId = intent.petId,
                                notificationType = intent.notificationType,
                                kTagMacAddress = intent.kTagMacAddress,
                            ),
                        ),
                    ).getOrThrow()
                }

                // Same waiting sequence as above, but opens the notification center with no
                // payload.
                MainAction.BatteryLowNotificationTapIntent -> scope.launch {
                    // Ждём завершения первичной настройки и регистрации
                    petkaDataPreferences.frwCompletedFlow.filter { it }.first()
                    mykConnectionInteractor.isRegistrationCompletedFlow().filter { it }.first()
                    navigation.channel.trySend(
                        OpenScreenAction(NotificationCenterComponentScreenParams, null),
                    ).getOrThrow()
                }

                MainAction.CallingNotificationTapIntent -> {
                    // This branch only calls the analytics interactor and sends nothing to
                    // navigation.
                    ktagsCallingAnalyticsInteractor.trackPushNotifTap()
                }

                is MainAction.AgreementsReAcceptanceNotificationTapIntent -> {
                    // Only reports the tapped group; no navigation follows.
                    agreementsAnalyticsInteractor.onPushReacceptTap(intent.groupType)
                }
            }
        }
    }
}
