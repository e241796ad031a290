package app.core

import android.content.Context
import com.google.gson.Gson
import com.dorrarex.petka.data.ktags.KtagsNetworkDataSourceImpl
import com.dorrarex.petka.data.owner_info.OwnerContactInfoRepositoryImpl
import com.dorrarex.petka.data.permissions.HuaweiBackgroundWorkRepositoryImpl
import com.dorrarex.petka.data.permissions.PermissionsRepositoryImpl
import com.dorrarex.petka.data.pets_info.PetsInfoRepositoryImpl
import com.dorrarex.petka.domain.analytics.frw.FrwAnalytics
import com.dorrarex.petka.domain.analytics.local_search.LocalSearchAnalyticsTracker
import com.dorrarex.petka.presentation.frw.frw_root.FrwRootNavigationRegistrar
import com.dorrarex.petka.presentation.main_screen.pet_creation.navigation.PetCreationNavigationRegistrar
import com.dorrarex.platform.components.bletags.ktag.data.network.KtagsDetectionsSenderImpl
import com.dorrarex.platform.components.bletags.ktag.domain.KtagDetectionInteractorImpl
import com.dorrarex.platform.components.bletags.ktag.domain.KtagDetectionsProcessor
import com.dorrarex.platform.components.location.geolocation.domain.LocationProviderImpl
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// A single provider class shared by several bindings; `order` selects which object is built.
class ComponentProviderFactory(
    val firstProvider: Provider<Any?>,
    val secondProvider: Provider<Any?>,
    val thirdProvider: Provider<Any?>,
    val order: Int
) : ComponentProvider {

    /**
     * Each call builds a new object and caches nothing, so any sharing comes from the binding
     * around this provider. The three providers are read in order and cast to what the branch
     * needs; a binding wired with the wrong providers fails with ClassCastException on the first
     * get(), not at setup.
     */
    override fun get(): Any {
        // Values 0 to 20 each pick a fixed type; any other value, negatives and 21 or more
        // included, builds InformationProvisionAgreement instead of failing.
        return when (order) {
            0 -> KtagsNetworkDataSourceImpl(
                dispatchersProvider = firstProvider.get() as DispatchersProvider,
                geoApi = secondProvider.get() as GeoApi,
                gson = thirdProvider.get() as Gson
            )
            // Cases 1 and 4 both take a TracingInteractor from the third provider as
            // eventReportInteractor, but read different preference types from the first.
            1 -> OwnerContactInfoRepositoryImpl(
                userDataPreferences = firstProvider.get() as UserDataPreferences,
                remoteDataSource = secondProvider.get() as OwnerContactInfoNetworkDataSource,
                eventReportInteractor = thirdProvider.get() as TracingInteractor
            )
            // Cases 2 and 3 take the same three dependency types, so mixing up the order between
            // them still passes every cast and quietly builds the other repository.
            2 -> HuaweiBackgroundWorkRepositoryImpl(
                context = firstProvider.get() as Context,
                coroutineScope = secondProvider.get() as CoroutineScope,
                appPreferences = thirdProvider.get() as AppPreferences
            )
            3 -> PermissionsRepositoryImpl(
                context = firstProvider.get() as Context,
                coroutineScope = secondProvider.get() as CoroutineScope,
                appPreferences = thirdProvider.get() as AppPreferences
            )
            4 -> PetsInfoRepositoryImpl(
                userDataPreferences = firstProvider.get() as PetsPreferences,
                kidnappingDataSource = secondProvider.get() as KidnappingDataSource,
                eventReportInteractor = thirdProvider.get() as TracingInteractor
            )
            // Cases 5 to 8 each build a separate Retrofit instance over the shared client and
            // Gson; they differ only in base URL and service interface. Retrofit's baseUrl rejects
            // a URL whose path does not end in "/".
            5 -> {
                val config = firstProvider.get() as ServerConfig
                val client = secondProvider.get() as OkHttpClient
                val gson = thirdProvider.get() as Gson
                val retrofit = Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .baseUrl(config.geoBaseUrl)
                    .build()
                val api = retrofit.create(GeoApi::class.java)
                ConfigFlag.checkNotNull(api)
                api
            }
            // Uses apiBaseUrl, while cases 5 and 7 use geoBaseUrl.
            6 -> {
                val config = firstProvider.get() as ServerConfig
                val client = secondProvider.get() as OkHttpClient
                val gson = thirdProvider.get() as Gson
                val retrofit = Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .baseUrl(config.apiBaseUrl)
                    .build()
                val api = retrofit.create(LostTagApi::class.java)
                ConfigFlag.checkNotNull(api)
                api
            }
            7 -> {
                val config = firstProvider.get() as ServerConfig
                val client = secondProvider.get() as OkHttpClient
                val gson = thirdProvider.get() as Gson
                val retrofit = Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .baseUrl(config.geoBaseUrl)
                    .build()
                val api = retrofit.create(VolunteerLocationsApi::class.java)
                ConfigFlag.checkNotNull(api)
                api
            }
            8 -> {
                val config = firstProvider.get() as ServerConfig
                val client = secondProvider.get() as OkHttpClient
                val gson = thirdProvider.get() as Gson
                val retrofit = Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .baseUrl(config.apiBaseUrl)
                    .build()
                val api = retrofit.create(PetApi::class.java)
                ConfigFlag.checkNotNull(api)
                api
            }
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
                    ktagsComponentConfiguration = configuration,
                    detectionProcessor = detectionProcessor,
                    coroutineScope = configuration.coroutineScope,
                    scanResultsValidator = IntervalScanResultValidator(27),
                    emptyPermissionsProvider = BluetoothPermissionsRepository(configuration)
                )
            }
            10 -> KtagConnectionScreenFactory(
                permissionsInteractor = firstProvider.get() as PermissionsInteractor,
                petsInfoInteractor = secondProvider.get() as PetsInfoInteractor,
                stepsComponentScreenFactory = thirdProvider.get() as StepsComponentScreenFactory
            )
            11 -> FrwAnalytics(
                analyticsApi = firstProvider.get() as AnalyticsApi,
                generalAnalyticsInteractor = secondProvider.get() as GeneralAnalyticsInteractor,
                eventReportInteractor = thirdProvider.get() as EventReporter
            )
            12 -> LocalSearchAnalyticsTracker(
                contextProvider = firstProvider.get() as ContextProvider,
                analyticsApi = secondProvider.get() as AnalyticsApi,
                dateProvider = thirdProvider.get() as DateProvider
            )
            13 -> AnalyticsConfig(
                buildProperties = firstProvider.get() as BuildProperties,
                appPreferences = secondProvider.get() as AppPreferences,
                generalAnalyticsInteractor = thirdProvider.get() as GeneralAnalyticsInteractor
            )
            14 -> DeviceInfoSourceImpl(
                contextProvider = firstProvider.get() as ContextProvider,
                buildProperties = secondProvider.get() as BuildProperties,
                localeSource = thirdProvider.get() as LocaleSource
            )
            15 -> BuildInfoLogger(
                resourceProvider = firstProvider.get() as ResourceProvider,
                buildProperties = secondProvider.get() as BuildProperties,
                localeSource = thirdProvider.get() as DeviceInfoSource
            )
            16 -> FrwRootNavigationRegistrar(
                welcomeHostScreenFactory = firstProvider.get() as WelcomeHostScreenFactory,
                authScreenFactory = secondProvider.get() as AuthScreenFactory,
                frwStepsScreenFactory = thirdProvider.get() as FrwStepsScreenFactory
            )
            17 -> PlaceholderController(
                placeholderHandler = firstProvider.get() as PlaceholderHandler,
                deviceTypeProvider = secondProvider.get() as LazyProvider,
                tracer = thirdProvider.get() as AnalyticsTracker3
            )
            18 -> PetCreationNavigationRegistrar(
                hostComponentScreenFactory = firstProvider.get() as PetCreationHostScreenFactory,
                doneComponentScreenFactory = secondProvider.get() as PetCreationScreenFactory,
                informationComponentScreenFactory = thirdProvider.get() as PetCreationScreenFactory2
            )
            19 -> OwnerPetsViewModel(
                ownerContactInfoInteractor = firstProvider.get() as OwnerContactInfoInteractor,
                ownerProfileAnalyticsInteractor = secondProvider.get() as OwnerProfileAnalyticsInteractor,
                petsInfoInteractor = thirdProvider.get() as PetsInfoInteractor
            )
            // Case 20 and the else branch take identical dependency types, so an order meant for
            // one builds the other without any cast failing.
            20 -> LicenseAgreement(
                firstProvider.get() as ResourceProvider,
                secondProvider.get() as AgreementsInteractor,
                thirdProvider.get() as EventReporter
            )
            else -> InformationProvisionAgreement(
                firstProvider.get() as ResourceProvider,
                secondProvider.get() as AgreementsInteractor,
                thirdProvider.get() as EventReporter
            )
        }
    }
}
