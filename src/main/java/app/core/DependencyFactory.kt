package app.core

import com.dorrarex.petka.data.agreements.CurrentAgreementsInfoRepositoryImpl

import android.content.Context
import androidx.room.Room
import com.dorrarex.petka.data.crashlytics.CrashlyticsStorageImpl
import com.dorrarex.petka.data.db.PetkaDatabase
import com.dorrarex.petka.data.network.DistokenInterceptor
import com.dorrarex.petka.data.network.reachability.ReachabilityObserverImpl
import com.dorrarex.platform.components.bletags.ktag.data.KtagDetectionHashesStoreImpl
import com.dorrarex.platform.components.location.geolocation.domain.LocationProviderImpl
import com.torvodor.data.build_info.BuildPropertiesImpl
import dagger.internal.Factory
import java.io.File
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.kodein.di.android.closestDI
import org.kodein.di.direct
import org.kodein.di.instance

/** Creates the dependency selected by [factoryId] from the wrapped [provider]. */
class DependencyFactory(private val provider: Provider<*>, private val factoryId: Int) : Factory<Any> {

    override fun get(): Any {
        // Each factoryId selects one dependency, and provider is cast to whatever that branch
        // expects. A mismatched provider fails with ClassCastException on get(), not at
        // construction, and every call builds or fetches a fresh result.
        return when (this.factoryId) {
            0 -> CurrentAgreementsInfoRepositoryImpl(provider.get() as ContextProvider)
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
            // Each DAO (ids 4 to 8 and 10) passes the provision check before it is returned.
            4 -> Preconditions.checkNotNullFromProvides((provider.get() as PetkaDatabase).getBreedDao())
            5 -> Preconditions.checkNotNullFromProvides((provider.get() as PetkaDatabase).getKtagDao())
            6 -> Preconditions.checkNotNullFromProvides((provider.get() as PetkaDatabase).getKtagLocationDao())
            // The lost tags' table (lost_ktags_locations) is read through its own DAO over the database.
            7 -> LostKtagsDaoImpl(provider.get() as PetkaDatabase)
            8 -> Preconditions.checkNotNullFromProvides((provider.get() as PetkaDatabase).getUserNotificationDao())
            9 -> {
                val context = provider.get() as Context
                val applicationContext = context.applicationContext
                // Built on the application context, so the database never holds on to a
                // shorter-lived context. A missing migration drops and recreates the tables, on an
                // upgrade as on a downgrade.
                Room.databaseBuilder(applicationContext, PetkaDatabase::class.java, "petka_database")
                    .fallbackToDestructiveMigration()
                    .build()
            }
            10 -> Preconditions.checkNotNullFromProvides((provider.get() as PetkaDatabase).getPetDao())
            // Ids 11 and 15 both go through createInterceptor, which returns a different
            // interceptor for each.
            11 -> createInterceptor()
            // The servers' addresses: a setting (see ServerConfig).
            12 -> ServerConfig()
            @Suppress("UNCHECKED_CAST")
            13 -> PermissionsDoneComponentScreenFactory(provider as Provider<PermissionsDoneViewModel>)
            @Suppress("UNCHECKED_CAST")
            14 -> WelcomeScreenFactory(provider as Provider<AgreementsViewModel2>)
            15 -> createInterceptor()
            // Ids 16 to 18, 20 and 21 fetch a bound instance from the DI container (Kodein)
            // reached through the application context; it exists once the start has built it.
            // The account as the owner profile sees it (its email, signing out), over the container's account part.
            16 -> MykAccountInfoInteractor(fromContainer<UcpOwnerIdStore>(), fromContainer<AuthComponentProvider>())
            17 -> Preconditions.checkNotNullFromProvides(fromContainer<AuthComponentProvider>())
            18 -> throw MissingClassException("CoreConfig (from the DI container)")
            19 -> {
                val contextProvider = provider.get() as ContextProvider
                val filesDir = contextProvider.applicationContext.filesDir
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
            20 -> Preconditions.checkNotNullFromProvides(fromContainer<MykDisTokenInteractor>())
            21 -> Preconditions.checkNotNullFromProvides(fromContainer<AgreementsProvider>())
            @Suppress("UNCHECKED_CAST")
            22 -> DevScreenFactory(provider as Provider<DevViewModel>)
            // The application's scope: a new one on every get(); the component keeps one.
            23 -> CoroutineScope(SupervisorJob() + Dispatchers.Default)
            24 -> {
                val context = provider.get() as Context
                AssetsReaderImpl(context)
            }
            25 -> {
                val assetsReader = provider.get() as AssetsReader
                BuildPropertiesImpl(assetsReader)
            }
            // The hot-and-cold search's component factory, bound by the local search's module in the DI container.
            26 -> { val di by closestDI(provider.get() as Context); di.direct.instance<LocalSearchFactory>() }
            27 -> {
                val context = provider.get() as Context
                KtagDetectionHashesStoreImpl(context)
            }
            // The tags' sound, bound by the local search's module in the DI container.
            28 -> { val di by closestDI(provider.get() as Context); di.direct.instance<TagRepository>() }
            else -> {
                val componentsLocationConfiguration = provider.get() as ComponentsLocationConfiguration
                LocationProviderImpl(LocationSource(componentsLocationConfiguration), componentsLocationConfiguration)
            }
        }
    }

    /** The instance of [T] bound in the application's DI container. */
    private inline fun <reified T : Any> fromContainer(): T {
        val contextProvider = provider.get() as ContextProvider
        val di by closestDI(contextProvider.applicationContext)
        return di.direct.instance<T>()
    }

    /**
     * get() calls this only for ids 11 and 15. Every id except 11 yields DistokenInterceptor.
     */
    fun createInterceptor(): okhttp3.Interceptor {
        return when (this.factoryId) {
            11 -> {
                val appVersionInfo = provider.get() as AppVersionInfo
                VersionInterceptor(appVersionInfo)
            }
            else -> DistokenInterceptor(provider)
        }
    }
}
