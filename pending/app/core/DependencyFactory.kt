package app.core

import android.content.Context
import com.dorrarex.petka.PetkaApplication
import com.dorrarex.petka.data.agreements.CurrentAgreementsInfoRepositoryImpl
import com.dorrarex.petka.data.crashlytics.CrashlyticsStorageImpl
import com.dorrarex.petka.data.db.PetkaDatabase
import com.dorrarex.petka.data.network.DistokenInterceptor
import com.dorrarex.petka.data.network.reachability.ReachabilityObserverImpl
import com.dorrarex.platform.components.bletags.ktag.data.KtagDetectionHashesStore
import com.dorrarex.platform.components.location.geolocation.domain.LocationProviderImpl
import com.torvodor.data.application.ContextProviderImpl
import com.torvodor.data.build_info.BuildPropertiesImpl
import java.io.File
import javax.inject.Provider
import okhttp3.Interceptor

/** Creates the dependency selected by [factoryId] from the wrapped [provider]. */
class DependencyFactory(private val provider: Provider<*>, private val factoryId: Int) : ComponentProvider {

    override fun get(): Any {
        // Each factoryId selects one dependency, and provider is cast to whatever that branch
        // expects. A mismatched provider fails with ClassCastException on get(), not at
        // construction, and every call builds or fetches a fresh result.
        return when (this.factoryId) {
            0 -> {
                val contextProvider = provider.get() as ContextProvider
                CurrentAgreementsInfoRepositoryImpl(contextProvider)
            }
            1 -> {
                val context = provider.get() as Context
                AnalyticsStorageImpl(context)
            }
            2 -> {
                val context = provider.get() as Context
                CrashlyticsStorageImpl(context)
            }
            3 -> {
                val context = provider.get() as Context
                ReachabilityObserverImpl(context)
            }
            4 -> {
                val database = provider.get() as PetkaDatabase
                val dao = database.firstDao()
                // Each DAO (ids 4 to 8 and 10) passes ProvisionChecks.checkProvided before it is
                // returned.
                ProvisionChecks.checkProvided(dao)
                dao
            }
            5 -> {
                val database = provider.get() as PetkaDatabase
                val dao = database.secondDao()
                ProvisionChecks.checkProvided(dao)
                dao
            }
            6 -> {
                val database = provider.get() as PetkaDatabase
                val dao = database.thirdDao()
                ProvisionChecks.checkProvided(dao)
                dao
            }
            7 -> {
                val database = provider.get() as PetkaDatabase
                val dao = database.fourthDao()
                ProvisionChecks.checkProvided(dao)
                dao
            }
            8 -> {
                val database = provider.get() as PetkaDatabase
                val dao = database.fifthDao()
                ProvisionChecks.checkProvided(dao)
                dao
            }
            9 -> {
                val context = provider.get() as Context
                val applicationContext = context.applicationContext
                // Built on the application context, so the database never holds on to a
                // shorter-lived context.
                val builder = ComponentFactory2.databaseBuilder(applicationContext, "petka_database", PetkaDatabase::class.java)
                builder.prepare()
                builder.requireMigration = false
                builder.allowDestructiveMigrationOnDowngrade = true
                builder.build() as PetkaDatabase
            }
            10 -> {
                val database = provider.get() as PetkaDatabase
                val dao = database.sixthDao()
                ProvisionChecks.checkProvided(dao)
                dao
            }
            // Ids 11 and 15 both go through createInterceptor, which returns a different
            // interceptor for each.
            11 -> createInterceptor()
            12 -> {
                val prefs = provider.get() as AppPreferences
                AppPreferencesImpl(prefs)
            }
            13 -> PermissionsDoneViewModel(provider)
            14 -> WelcomeScreenFactory(provider)
            15 -> createInterceptor()
            16 -> {
                val contextProvider = provider.get() as ContextProvider
                // Ids 16 to 18, 20 and 21 fetch a bound instance from the DI container reached
                // through the context. Each uses its own pair of adjacent entries in
                // ServiceLocatorProperties.delegates, here 6 and 7, so these indices must stay in
                // step with that array.
                val closest = org.kodein.di.android.a.b((contextProvider as ContextProviderImpl).applicationContext)
                val delegates = ServiceLocatorProperties.delegates
                val property = delegates[6]
                val di = closest.a(null).value
                val typeToken = TypeTokens.typeToken(ProvidersHolder(0).type)
                val lostModeInteractor = org.kodein.di.a.b(di, ClassTypeKey(typeToken, LostModeInteractor::class.java))
                    .a(null, delegates[7]).value as LostModeInteractor
                ProvisionChecks.checkProvided(lostModeInteractor)
                lostModeInteractor
            }
            17 -> {
                val contextProvider = provider.get() as ContextProvider
                val closest = org.kodein.di.android.a.b((contextProvider as ContextProviderImpl).applicationContext)
                val delegates = ServiceLocatorProperties.delegates
                val property = delegates[2]
                val di = closest.a(null).value
                val typeToken = TypeTokens.typeToken(ProvidersHolder2(0).type)
                val authComponentProvider = org.kodein.di.a.b(di, ClassTypeKey(typeToken, AuthComponentProvider::class.java))
                    .a(null, delegates[3]).value as AuthComponentProvider
                ProvisionChecks.checkProvided(authComponentProvider)
                authComponentProvider
            }
            18 -> {
                val contextProvider = provider.get() as ContextProvider
                val closest = org.kodein.di.android.a.b((contextProvider as ContextProviderImpl).applicationContext)
                val delegates = ServiceLocatorProperties.delegates
                val property = delegates[8]
                val di = closest.a(null).value
                val typeToken = TypeTokens.typeToken(ProvidersHolder3(0).type)
                val coreConfig = org.kodein.di.a.b(di, ClassTypeKey(typeToken, CoreConfig::class.java))
                    .a(null, delegates[9]).value as CoreConfig
                ProvisionChecks.checkProvided(coreConfig)
                coreConfig
            }
            19 -> {
                val contextProvider = provider.get() as ContextProvider
                val filesDir = (contextProvider as ContextProviderImpl).applicationContext.filesDir
                val fileStorage = FileStorage()
                // A filesDir that exists but is a plain file is rejected with an exception. A
                // missing one is created.
                if (filesDir.exists()) {
                    if (!filesDir.isDirectory) {
                        throw Exception("Invalid Directory")
                    }
                } else {
                    FileStorage.createDirectory(filesDir)
                }
                // The platform/myk subdirectory is assigned only while the storage has no
                // directory yet. Both levels are created before the assignment.
                if (fileStorage.directory == null) {
                    FileStorage.createDirectory(filesDir)
                    val file = File(filesDir, "platform/myk")
                    FileStorage.createDirectory(file)
                    fileStorage.directory = file
                }
                fileStorage
            }
            20 -> {
                val contextProvider = provider.get() as ContextProvider
                val closest = org.kodein.di.android.a.b((contextProvider as ContextProviderImpl).applicationContext)
                val delegates = ServiceLocatorProperties.delegates
                val property = delegates[4]
                val di = closest.a(null).value
                val typeToken = TypeTokens.typeToken(LicenseStoreHolder(0).type)
                val disTokenProvider = org.kodein.di.a.b(di, ClassTypeKey(typeToken, DisTokenProvider::class.java))
                    .a(null, delegates[5]).value as DisTokenProvider
                ProvisionChecks.checkProvided(disTokenProvider)
                disTokenProvider
            }
            21 -> {
                val contextProvider = provider.get() as ContextProvider
                val closest = org.kodein.di.android.a.b((contextProvider as ContextProviderImpl).applicationContext)
                val delegates = ServiceLocatorProperties.delegates
                val property = delegates[0]
                val di = closest.a(null).value
                val typeToken = TypeTokens.typeToken(ProvidersHolder5(0).type)
                val agreementsProvider = org.kodein.di.a.b(di, ClassTypeKey(typeToken, AgreementsProvider::class.java))
                    .a(null, delegates[1]).value as AgreementsProvider
                ProvisionChecks.checkProvided(agreementsProvider)
                agreementsProvider
            }
            22 -> DevScreenFactory(provider)
            23 -> {
                val dispatchersProvider = provider.get() as DispatchersProvider
                // The scope combines Jobs.newJob() with Dispatchers2.scheduler and is built anew
                // on every get().
                val job = Jobs.newJob()
                CoroutineScopeHelper.createScope(job.plus(Dispatchers2.scheduler))
            }
            24 -> {
                val context = provider.get() as Context
                ApplicationSettings(context)
            }
            25 -> {
                val assetsReader = provider.get() as AssetsReader
                BuildPropertiesImpl(assetsReader)
            }
            26 -> {
                val context = provider.get() as Context
                // The cast requires the Context from provider to be the application class. Any
                // other Context fails here before the registry lookup.
                val componentBridge = (context as PetkaApplication).componentRegistry()
                    .getComponent(ComponentBridge::class.java) as ComponentBridge
                ProvisionChecks.checkProvided(componentBridge)
                componentBridge
            }
            27 -> {
                val context = provider.get() as Context
                KtagDetectionHashesStore(context)
            }
            28 -> {
                val context = provider.get() as Context
                // Same lookup as id 26: the application's component registry must already hold a
                // TagRepository.
                val tagRepository = (context as PetkaApplication).componentRegistry()
                    .getComponent(TagRepository::class.java) as TagRepository
                ProvisionChecks.checkProvided(tagRepository)
                tagRepository
            }
            else -> {
                val componentsLocationConfiguration = provider.get() as ComponentsLocationConfiguration
                val providers = LocationProviderImpl.PROVIDERS
                val configuratorWrapper = ConfiguratorWrapper(componentsLocationConfiguration)
                LocationProviderImpl(configuratorWrapper, componentsLocationConfiguration)
            }
        }
    }

    /**
     * get() calls this only for ids 11 and 15. Every id except 11 yields DistokenInterceptor.
     */
    fun createInterceptor(): Interceptor {
        return when (this.factoryId) {
            11 -> {
                val appVersionInfo = provider.get() as AppVersionInfo
                VersionInterceptor(appVersionInfo)
            }
            else -> DistokenInterceptor(provider)
        }
    }
}
