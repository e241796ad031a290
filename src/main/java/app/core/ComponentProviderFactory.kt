package app.core

import com.dorrarex.petka.presentation.frw.frw_root.FrwRootNavigationRegistrar
import android.content.Context
import com.google.gson.Gson
import com.dorrarex.locale.LocaleManagerImpl
import com.dorrarex.petka.data.ktags.KtagsNetworkDataSourceImpl
import com.dorrarex.petka.data.owner_info.OwnerContactInfoRepositoryImpl
import com.dorrarex.petka.data.permissions.HuaweiBackgroundWorkRepositoryImpl
import com.dorrarex.petka.data.permissions.PermissionsRepositoryImpl
import com.dorrarex.petka.data.pets_info.PetsInfoRepositoryImpl
import com.dorrarex.petka.domain.analytics.frw.FrwAnalyticsInteractorImpl
import com.dorrarex.platform.components.bletags.ktag.data.network.KtagsDetectionsSenderImpl
import com.dorrarex.platform.components.bletags.ktag.domain.KtagDetectionInteractorImpl
import com.dorrarex.platform.components.bletags.ktag.domain.KtagDetectionsProcessor
import com.dorrarex.platform.components.location.geolocation.domain.LocationProviderImpl
import com.torvodor.data.build_info.BuildPropertiesImpl
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// A single provider class shared by several bindings; `order` selects which object is built.
class ComponentProviderFactory(
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val thirdProvider: Provider<*>,
    val order: Int
) : Factory<Any> {

    /**
     * Each call builds a new object and caches nothing, so any sharing comes from the binding
     * around this provider. The three providers are read in order and cast to what the branch
     * needs; a binding wired with the wrong providers fails with ClassCastException on the first
     * get(), not at setup.
     */
    override fun get(): Any {
        // Values 0 to 20 each pick a fixed type; any other value, negatives and 21 or more
        // included, builds the data-provision terms' view model instead of failing.
        return when (order) {
            0 -> KtagsNetworkDataSourceImpl(
                dispatchersProvider = firstProvider.get() as DispatchersProvider,
                ktagApi = secondProvider.get() as GeoApi,
                gson = thirdProvider.get() as Gson
            )
            // Cases 1 and 4 both take a TracingInteractor from the third provider.
            1 -> OwnerContactInfoRepositoryImpl(
                userDataPreferences = firstProvider.get() as UserDataPreferences,
                ownerInfoNetworkDataSource = secondProvider.get() as OwnerContactInfoNetworkDataSource,
                tracingInteractor = thirdProvider.get() as TracingInteractor
            )
            // Cases 2 and 3 take the same three dependency types, so mixing up the order between
            // them still passes every cast and quietly builds the other repository.
            2 -> HuaweiBackgroundWorkRepositoryImpl(
                applicationContext = firstProvider.get() as Context,
                applicationScope = secondProvider.get() as CoroutineScope,
                prefs = thirdProvider.get() as AppPreferences
            )
            3 -> PermissionsRepositoryImpl(
                applicationContext = firstProvider.get() as Context,
                coroutineScope = secondProvider.get() as CoroutineScope,
                prefs = thirdProvider.get() as AppPreferences
            )
            4 -> PetsInfoRepositoryImpl(
                petsInfoDbDataSource = firstProvider.get() as PetsInfoDbDataSource,
                petsInfoNetworkDataSource = secondProvider.get() as PetsInfoNetworkDataSource,
                tracingInteractor = thirdProvider.get() as TracingInteractor
            )
            // Cases 5 to 8 each build a separate Retrofit instance over the shared client and
            // Gson; they differ only in base URL and service interface. Retrofit's baseUrl rejects
            // a URL whose path does not end in "/".
            5 -> retrofit(apiBaseUrl = false).create(GeoApi::class.java)
            // Uses apiBaseUrl, while cases 5 and 7 use geoBaseUrl.
            6 -> retrofit(apiBaseUrl = true).create(LostTagApi::class.java)
            7 -> retrofit(apiBaseUrl = false).create(VolunteerLocationsApi::class.java)
            8 -> retrofit(apiBaseUrl = true).create(PetApi::class.java)
            // Only the OkHttpClient and the two configurations come from providers. The sender,
            // location provider and processor are created here on every call, and the coroutine
            // scope and MAC list provider are read from the ktag configuration.
            9 -> {
                val configuration = firstProvider.get() as ComponentsKtagConfiguration
                val locationConfiguration = secondProvider.get() as ComponentsLocationConfiguration
                val okHttpClient = thirdProvider.get() as OkHttpClient

                val userBleMacListProvider = configuration.userBleMacListProvider
                val detectionSender = KtagsDetectionsSenderImpl(configuration, okHttpClient)
                val locationProvider = LocationProviderImpl(
                    LocationSource(locationConfiguration),
                    locationConfiguration
                )
                // The processor and the interactor hold the same configuration instance as the
                // sender.
                val detectionProcessor = KtagDetectionsProcessor(
                    detectionSender,
                    locationProvider,
                    configuration,
                    userBleMacListProvider
                )

                KtagDetectionInteractorImpl(
                    configuration,
                    detectionProcessor,
                    configuration.coroutineScope,
                    object : ScanResultsValidator {},
                    BluetoothPermissionsRepository(configuration)
                )
            }
            10 -> throw NotInBuildYet("app.core.KtagConnectionScreenFactoryImpl")
            11 -> FrwAnalyticsInteractorImpl(
                analyticsApi = firstProvider.get() as AnalyticsApi,
                generalAnalyticsInteractor = secondProvider.get() as GeneralAnalyticsInteractor,
                agreementsAnalyticsInteractor = thirdProvider.get() as AgreementsAnalyticsInteractor
            )
            12 -> com.dorrarex.petka.domain.analytics.local_search.LocalSearchAnalyticsInteractorImpl(
                firstProvider.get() as ContextProvider,
                secondProvider.get() as AnalyticsApi,
                thirdProvider.get() as DateProvider,
            )
            13 -> AnalyticsConfig(
                firstProvider.get() as BuildProperties,
                secondProvider.get() as AppPreferences,
                thirdProvider.get() as GeneralAnalyticsInteractor,
            )
            14 -> DeviceInfoSourceImpl(
                contextProvider = firstProvider.get() as ContextProvider,
                buildProperties = secondProvider.get() as BuildPropertiesImpl,
                localeManager = thirdProvider.get() as LocaleManagerImpl
            )
            15 -> LostPetsState(
                firstProvider.get() as ResourceProvider,
                secondProvider.get() as com.torvodor.data.build_info.BuildPropertiesImpl,
                thirdProvider.get() as DeviceInfoSource,
            )
            16 -> FrwRootNavigationRegistrar(
                firstProvider.get() as WelcomeHostScreenFactory,
                secondProvider.get() as ScreenFactory3,
                thirdProvider.get() as FrwStepsScreenFactory,
            )
            // The map's view model: the selected pet and the tags' places (first provider's three),
            // the user's place asked for through the features' requirements (second provider's three).
            17 -> {
                val places = firstProvider.get() as ProviderTriple
                val requirements = secondProvider.get() as ProviderTriple
                com.dorrarex.petka.presentation.main_screen.map.MapViewModel(
                    places.firstProvider.get() as SelectedPetInteractor,
                    places.secondProvider.get() as KtagsGeoRepository,
                    places.thirdProvider.get() as com.dorrarex.petka.data.location.UserGeoDataSourceImpl,
                    requirements.firstProvider.get() as PermissionRequirementsFactoryContract,
                    requirements.secondProvider.get() as FeatureRequirementsInteractor,
                    requirements.thirdProvider.get() as UserAttentionInteractor,
                )
            }
            18 -> com.dorrarex.petka.presentation.main_screen.pet_creation.navigation.PetCreationNavigationRegistrar(
                firstProvider.get() as PetCreationHostScreenFactory,
                secondProvider.get() as PetCreationScreenFactory,
                thirdProvider.get() as PetCreationScreenFactory2,
            )
            19 -> OwnerPetsViewModel(
                ownerContactInfoInteractor = firstProvider.get() as OwnerContactInfoInteractor,
                analytics = secondProvider.get() as OwnerProfileAnalyticsInteractor,
                petsInfoInteractor = thirdProvider.get() as PetsInfoInteractor
            )
            // Case 20 and the else branch take identical dependency types, so an order meant for
            // one builds the other without any cast failing.
            20 -> AgreementsUpdatedViewModel(
                firstProvider.get() as ResourceProvider,
                secondProvider.get() as AgreementsInteractor,
                thirdProvider.get() as AgreementsAnalyticsInteractor
            )
            else -> ProvisionUpdatedViewModel(
                firstProvider.get() as ResourceProvider,
                secondProvider.get() as AgreementsInteractor,
                thirdProvider.get() as AgreementsAnalyticsInteractor
            )
        }
    }

    /** The servers' Retrofit over the shared client (second provider) and Gson (third provider). */
    private fun retrofit(apiBaseUrl: Boolean): Retrofit {
        val config = firstProvider.get() as ServerConfig
        val client = secondProvider.get() as OkHttpClient
        val gson = thirdProvider.get() as Gson
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(client)
            .baseUrl(if (apiBaseUrl) config.apiBaseUrl else config.geoBaseUrl)
            .build()
    }
}
