/*
 * A Dagger factory that builds a new NotificationCenterInteractorImpl on every get() call. It
 * feeds the interactor's constructor from seventeen positional providers, casting each resolved
 * value to the parameter type it fills. The providers do not line up with the argument positions
 * one to one, because the fixed hub object sits between the fourth and fifth providers. The fifth
 * provider therefore fills the sixth argument, and every later one is shifted by one. Reordering
 * the constructor's parameters means moving both the providers and their casts.
 */
package app.core

import com.dorrarex.data.cloud_messaging.CloudMessagingHub
import com.dorrarex.petka.domain.notification_center.NotificationCenterInteractorImpl
import dagger.internal.Factory
import javax.inject.Provider

/**
 * The component's factory of the notification center's interactor (seventeen providers; the push
 * messages' hub is the one CloudMessagingHub). The initialization helper and the location
 * interactor are handed over unresolved.
 */
class ServiceGraphFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
    private val fourthProvider: Provider<*>,
    private val fifthProvider: Provider<*>,
    private val sixthProvider: Provider<*>,
    private val seventhProvider: Provider<*>,
    private val eighthProvider: Provider<*>,
    private val ninthProvider: Provider<*>,
    private val tenthProvider: Provider<*>,
    private val eleventhProvider: Provider<*>,
    private val twelfthProvider: Provider<*>,
    private val thirteenthProvider: Provider<*>,
    private val fourteenthProvider: Provider<*>,
    private val fifteenthProvider: Provider<*>,
    private val sixteenthProvider: Provider<*>,
    private val seventeenthProvider: Provider<*>,
) : Factory<Any> {

    /**
     * A provider that yields the wrong type fails here with ClassCastException when get() runs,
     * not when the component is built. The cast on the seventeenth provider is unchecked because
     * of generic erasure, so a wrong element type there surfaces only when the interactor itself
     * calls get() on it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = NotificationCenterInteractorImpl(
        firstProvider.get() as DispatchersProvider,
        secondProvider.get() as ContextProvider,
        thirdProvider.get() as NotificationCenterRepository,
        fourthProvider.get() as PetsInfoInteractor,
        CloudMessagingHub,
        fifthProvider.get() as NotificationsInteractor,
        sixthProvider.get() as KtagsProximityObserver,
        seventhProvider.get() as KtagsInfoInteractor,
        eighthProvider.get() as PetkaDataPreferences,
        ninthProvider.get() as LostModeInteractor,
        tenthProvider.get() as KtagsBatteryObserver,
        eleventhProvider.get() as KTagsDetectionInteractor,
        twelfthProvider,
        thirteenthProvider.get() as LostPetsHistoryAnalyticsInteractor,
        fourteenthProvider.get() as ServicesCheckerInteractor,
        fifteenthProvider.get() as DateProvider,
        sixteenthProvider.get() as ReachabilityObserver,
        seventeenthProvider as Provider<LocationInfoInteractor>,
    )
}
