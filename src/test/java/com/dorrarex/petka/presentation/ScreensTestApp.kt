/*
 * Builds the data layer the screen tests need, in the same arrangement the app component uses: a
 * Room database, Retrofit APIs over one OkHttp client aimed at the local servers, and repositories
 * and interactors for tags, pets and owner contacts. Property initializers run in declaration
 * order, so the servers are started and reset before the configs and APIs are created. Helpers
 * build view models inside a retain scope, pump the main looper until a condition holds, and keep
 * flows collected. The small classes after it replace agreements, tag proximity and feature
 * requirements with fixed in-memory behaviour.
 */
package com.dorrarex.petka.presentation

import android.content.Context
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.AgreementsInteractor
import app.core.DispatchersProvider
import app.core.FeatureRequirementsGroupInfo
import app.core.FeatureRequirementsInteractor
import app.core.GeoData
import app.core.GeneralAnalyticsInteractor
import app.core.GeoApi
import app.core.Ktag
import app.core.KtagInteractor
import app.core.KtagProximity
import app.core.KtagsProximityObserver
import app.core.NetworkConfig
import app.core.PetApi
import app.core.RetainState
import app.core.ServerConfig
import app.core.TagsGeoBleDataSource
import app.core.TagsGeoProximityDataSource
import app.core.TracingInteractor
import app.core.ViewModelContextHolder
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher
import com.dorrarex.petka.data.db.PetkaDatabase
import com.dorrarex.petka.domain.agreements.Agreement
import com.dorrarex.petka.domain.agreements.AgreementsAllowance
import com.dorrarex.petka.domain.agreements.AgreementsGroup
import com.dorrarex.petka.data.ktags.KtagsDbDataSourceImpl
import com.dorrarex.petka.data.ktags.KtagsNetworkDataSourceImpl
import com.dorrarex.petka.data.ktags.KtagsRepositoryImpl
import com.dorrarex.petka.data.owner_info.OwnerContactInfoNetworkDataSourceImpl
import com.dorrarex.petka.data.owner_info.OwnerContactInfoRepositoryImpl
import com.dorrarex.petka.data.pets_info.PetsInfoDbDataSourceImpl
import com.dorrarex.petka.data.pets_info.PetsInfoNetworkDataSourceImpl
import com.dorrarex.petka.data.pets_info.PetsInfoRepositoryImpl
import com.dorrarex.petka.data.prefs.UserDataPreferencesImpl
import com.dorrarex.petka.domain.ktags.KtagsInfoInteractorImpl
import com.dorrarex.petka.domain.pets_info.PetsInfoInteractorImpl
import com.dorrarex.platform.components.bletags.ktag.data.KtagDetectionHashesStoreImpl
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import localservers.LocalServers
import okhttp3.OkHttpClient
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The data layer the screens' view models stand on, joined as the app component joins it, against
 * the local servers (started here).
 */
internal class ScreensTestApp {
    /**
     * The Robolectric application context, shared by the database, the preferences and the ktag
     * hashes store.
     */
    val context: Context = ApplicationProvider.getApplicationContext()
    /** While true, every request fails as with no network (the servers keep running). */
    @Volatile var offline = false
    /**
     * Every request passes through this interceptor. While offline is true, it throws before the
     * request is sent. Otherwise it adds the same Authorization header to each request.
     */
    val http = OkHttpClient.Builder().addInterceptor { chain ->
        if (offline) throw java.net.ConnectException("offline")
        chain.proceed(chain.request().newBuilder().addHeader("Authorization", "UcpDeviceTokenDeflated device-1").build())
    }.build()
    val gson = Gson()
    val dispatchers = DispatchersProvider()
    /**
     * Without allowMainThreadQueries, Room rejects queries on the main thread, so database work
     * here has to run off it.
     */
    val database: PetkaDatabase = Room.databaseBuilder(context, PetkaDatabase::class.java, "petka_database").build()
    /**
     * Handed to the pets interactor; work it launches runs on the IO dispatcher.
     */
    val scope = CoroutineScope(Dispatchers.IO)
    val tracing = unused<TracingInteractor>()
    val analytics = unused<GeneralAnalyticsInteractor>()

    /**
     * Placed before config and the Retrofit builders, so the servers are running and reset when
     * the APIs below are built.
     */
    init {
        LocalServers.start()
        LocalServers.reset()
    }

    private val config = ServerConfig()
    /**
     * A single builder serves both APIs. baseUrl replaces the builder's URL and build captures the
     * current value. So petApi keeps apiBaseUrl and geoApi keeps geoBaseUrl.
     */
    private val retrofit = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson)).client(http)
    val petApi: PetApi = retrofit.baseUrl(config.apiBaseUrl).build().create(PetApi::class.java)
    val geoApi: GeoApi = retrofit.baseUrl(config.geoBaseUrl).build().create(GeoApi::class.java)
    val networkConfig = NetworkConfig(config)
    val ktagsRepository = KtagsRepositoryImpl(
        KtagsDbDataSourceImpl(database.getKtagDao(), dispatchers),
        KtagsNetworkDataSourceImpl(dispatchers, geoApi, gson),
        database.getKtagLocationDao(),
        KtagDetectionHashesStoreImpl(context),
        dispatchers,
    )
    /**
     * The tag interactor's ktag part is a no-op proxy; only the repository side is used.
     */
    val ktags = KtagsInfoInteractorImpl(ktagsRepository, unused<KtagInteractor>())
    val petsRepository = PetsInfoRepositoryImpl(
        PetsInfoDbDataSourceImpl(database.getBreedDao(), database.getPetDao(), networkConfig, dispatchers),
        PetsInfoNetworkDataSourceImpl(context, petApi, networkConfig, gson, dispatchers),
        tracing,
    )
    /**
     * Pets are saved through this interactor, which also uses ktags and the no-op analytics and
     * tracing.
     */
    val pets = PetsInfoInteractorImpl(scope, petsRepository, ktags, analytics, tracing)
    val userData = UserDataPreferencesImpl(context, gson)
    /**
     * Owner contacts are stored in the user data preferences and sent through the same petApi.
     */
    val owner = OwnerContactInfoRepositoryImpl(userData, OwnerContactInfoNetworkDataSourceImpl(dispatchers, petApi), tracing)

    /** Builds a view model as a screen's retain does: with a state keeper in the holder. */
    fun <T> viewModel(factory: () -> T): T {
        // The holder and the flag are set only for the duration of the factory call. The finally
        // block clears them even if the factory throws, so a later view model is never built in a
        // stale retain scope.
        ViewModelContextHolder.current = StateKeeperDispatcher()
        RetainState.isRetaining = true
        try {
            return factory()
        } finally {
            ViewModelContextHolder.current = null
            RetainState.isRetaining = false
        }
    }

    /** Runs the main looper until [done] holds (the view models work on the main thread), at most 10 s. */
    fun awaitUntil(done: () -> Boolean) {
        // Repeats idling the main looper and sleeping 10 ms until done is true. After 10 000 ms it
        // throws IllegalStateException("timed out").
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Collects [flow] on the main thread, as a screen showing it does. */
    fun watch(flow: Flow<*>) {
        // The scope is not stored, so collection keeps running until the flow completes.
        // Dispatchers.Main.immediate starts it at once when called on the main thread.
        CoroutineScope(Dispatchers.Main.immediate).launch { flow.collect {} }
    }

    /**
     * unused needs T to be an interface, because java.lang.reflect.Proxy implements only
     * interfaces. Its methods return false when the result type is primitive boolean and null
     * otherwise.
     */
    companion object {
        /** An interface whose calls do nothing (analytics, tracing): what the test does not look at. */
        inline fun <reified T> unused(): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
                if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            } as T
    }
}

/** The app's agreements kept in memory: [accepted] holds what the user accepted. */
internal class AgreementsInMemory(val accepted: MutableSet<Agreement> = mutableSetOf()) : AgreementsInteractor {
    /**
     * An agreement counts as changed whenever the required ones are not all accepted.
     */
    override fun areRequiredAgreementsChanged() = !areRequiredAgreementsAccepted()
    /**
     * True only when every agreement of the required group is in accepted. With an empty set it is
     * false unless that group is empty.
     */
    override fun areRequiredAgreementsAccepted() = accepted.containsAll(AgreementsGroup.REQUIRED_AGREEMENTS.includedAgreements)
    /**
     * Every allowance is granted, whatever has been accepted.
     */
    override fun isAllowToUse(allowance: AgreementsAllowance) = true
    override fun startObservingAgreementsNotification() = Unit
    /**
     * Adds the whole group's agreements at once; adding one already present changes nothing.
     */
    override fun saveAcceptedAgreements(agreementsGroup: AgreementsGroup) { accepted += agreementsGroup.includedAgreements }
    /**
     * Any agreement not yet accepted counts as changed.
     */
    override fun isAgreementChanged(agreement: Agreement) = agreement !in accepted
    override fun isAgreementAccepted(agreement: Agreement) = agreement in accepted
}

/** The tags' places and proximity on the phone (the tags' part): no tag is near. */
internal open class NoTagsNear : TagsGeoBleDataSource, TagsGeoProximityDataSource, KtagsProximityObserver {
    /**
     * Both geo state flows start empty and nothing here writes to them, so no tag ever has a
     * place.
     */
    override val mutableTagsGeoState = MutableStateFlow<Map<Ktag, GeoData>>(emptyMap())
    override val mutableKtagsState = MutableStateFlow<Map<Ktag, GeoData>>(emptyMap())
    /**
     * The observe methods return immediately instead of suspending.
     */
    override suspend fun observeTagsBle() {}
    override suspend fun observeTagsProximity() {}
    override val ownKtagsProximityFlow = MutableStateFlow<Map<Ktag, KtagProximity>>(emptyMap())
    /**
     * An empty flow emits nothing, so a collector never sees a tag as near.
     */
    override fun observeIsKtagNear(mac: String) = emptyFlow<Boolean>()
    override fun startObserving() {}
}

/** The features' requirements as the dialogs use them: only giving the waiting feature up, counted. */
internal class CancelCountingFeatures : FeatureRequirementsInteractor {
    /**
     * Counts calls to cancel so a test can check how many times a dialog gave up the waiting
     * feature.
     */
    var cancelled = 0
    override fun cancel() { cancelled++ }
    /**
     * Throws "not used" if a dialog tries to run the feature.
     */
    override fun executeRequiringPermissionsAndServices(featureRequirementsGroupInfo: FeatureRequirementsGroupInfo, block: suspend () -> Unit) = error("not used")
}
