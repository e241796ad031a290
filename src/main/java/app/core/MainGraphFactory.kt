/*
 * Builds a new InitializationInteractorHelperImpl on each get, from twenty-six providers passed in
 * the order of the helper's parameters. Seventeen of them are resolved at once and cast to the
 * helper's parameter types: the first thirteen, the fifteenth, the twenty-first, the twenty-third
 * and the twenty-sixth. The other nine are passed through as providers, so their values are
 * obtained only when the helper itself calls get on them.
 */
package app.core

import com.dorrarex.petka.domain.initialization.InitializationInteractorHelperImpl
import dagger.internal.Factory
import okhttp3.OkHttpClient
import javax.inject.Provider

/** The component's factory of the start's initialization helper (twenty-six providers). */
class MainGraphFactory(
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
    private val eighteenthProvider: Provider<*>,
    private val nineteenthProvider: Provider<*>,
    private val twentiethProvider: Provider<*>,
    private val twentyFirstProvider: Provider<*>,
    private val twentySecondProvider: Provider<*>,
    private val twentyThirdProvider: Provider<*>,
    private val twentyFourthProvider: Provider<*>,
    private val twentyFifthProvider: Provider<*>,
    private val twentySixthProvider: Provider<*>,
) : Factory<Any> {

    /**
     * Each cast is checked only at run time, so a provider bound to the wrong type fails here with
     * ClassCastException. The constructor is positional, so two unresolved providers that are
     * swapped would go through without an error. Nothing here caches the helper, so each call to
     * get builds a new one.
     */
    override fun get(): Any = InitializationInteractorHelperImpl(
        firstProvider.get() as ContextProvider,
        secondProvider.get() as DependencyHolder,
        thirdProvider.get() as OkHttpClient,
        fourthProvider.get() as LoggerInteractor,
        fifthProvider.get() as KtagDetectionSharingInteractor,
        sixthProvider.get() as PermissionsInteractor,
        seventhProvider.get() as AppPreferences,
        eighthProvider.get() as AnalyticsConfigurationInteractor,
        ninthProvider.get() as KtagInteractor,
        tenthProvider.get() as KtagConnectionsManager,
        eleventhProvider.get() as KtagCallingCollectorScope,
        twelfthProvider.get() as PetsInfoInteractor,
        thirteenthProvider.get() as AppDataInteractor,
        fourteenthProvider,
        fifteenthProvider.get() as NotificationCenterInteractorApi,
        sixteenthProvider,
        seventeenthProvider,
        eighteenthProvider,
        nineteenthProvider,
        twentiethProvider,
        twentyFirstProvider.get() as AgreementsRepository,
        twentySecondProvider,
        twentyThirdProvider.get() as AgreementsInteractor,
        twentyFourthProvider,
        twentyFifthProvider,
        twentySixthProvider.get() as DispatchersProvider,
    )
}
