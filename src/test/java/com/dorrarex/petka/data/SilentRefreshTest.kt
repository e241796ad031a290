/*
 * Assembles the data layer by hand and runs AppDataInteractorImpl.fetchAllSilent against the local
 * servers. The pieces are Retrofit APIs over an OkHttp client that adds a fixed Authorization
 * header, a Room database, preference stores, and the ktags, pets and owner repositories. One test
 * seeds a tag, a pet and the owner's contacts through raw HTTP, then checks that they arrive in
 * the database and preferences. The other stops the servers and expects AppDataNoInternet with no
 * pets stored. The servers are started and reset before each test.
 */
package com.dorrarex.petka.data

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.AppDataNoInternet
import app.core.AppDataSuccess
import app.core.AppPreferences2
import app.core.DispatchersProvider
import app.core.GeneralAnalyticsInteractor
import app.core.GeoApi
import app.core.KtagInteractor
import app.core.NetworkConfig
import app.core.PetApi
import app.core.ServerConfig
import app.core.TracingInteractor
import com.dorrarex.petka.data.db.PetkaDatabase
import com.dorrarex.petka.data.ktags.KtagsDbDataSourceImpl
import com.dorrarex.petka.data.ktags.KtagsNetworkDataSourceImpl
import com.dorrarex.petka.data.ktags.KtagsRepositoryImpl
import com.dorrarex.petka.data.owner_info.OwnerContactInfoNetworkDataSourceImpl
import com.dorrarex.petka.data.owner_info.OwnerContactInfoRepositoryImpl
import com.dorrarex.petka.data.pets_info.PetsInfoDbDataSourceImpl
import com.dorrarex.petka.data.pets_info.PetsInfoNetworkDataSourceImpl
import com.dorrarex.petka.data.pets_info.PetsInfoRepositoryImpl
import com.dorrarex.petka.data.prefs.UserDataPreferencesImpl
import com.dorrarex.petka.domain.app_data.AppDataInteractorImpl
import com.dorrarex.petka.domain.ktags.KtagsInfoInteractorImpl
import com.dorrarex.petka.domain.pets_info.PetsInfoInteractorImpl
import com.dorrarex.platform.components.bletags.ktag.data.KtagDetectionHashesStoreImpl
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localservers.LocalServers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Silent refresh: breeds, tags, pets and the owner's contacts come from the local servers into the
 * database and the user store, through the data layer as the app component joins it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SilentRefreshTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Every request carries the same device token header, both the seeding calls made by send and
     * the calls the Retrofit APIs make, so the server sees one device throughout.
     */
    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().addHeader("Authorization", "UcpDeviceTokenDeflated device-1").build())
    }.build()
    private val gson = Gson()
    private val dispatchers = DispatchersProvider()
    /**
     * This is a named file database built on the test context; the zero count in
     * withoutTheServersNothingChanges relies on it holding no pets.
     */
    private val database = Room.databaseBuilder(context, PetkaDatabase::class.java, "petka_database").build()
    /**
     * A getter, so the base URL is read from a new ServerConfig on every use rather than fixed
     * when the test is constructed.
     */
    private val base get() = ServerConfig().apiBaseUrl

    @Before
    fun servers() {
        LocalServers.start()
        // Runs before each test. The servers are started, then reset, so each test sees their
        // reset state rather than an earlier test's data.
        LocalServers.reset()
    }

    /**
     * A null json sends no body. The PUT below passes an empty string instead, because OkHttp
     * rejects PUT without a request body. A missing response body throws through the !! operator.
     */
    private fun send(method: String, path: String, json: String?): String =
        http.newCall(Request.Builder().url(base + path).method(method, json?.toRequestBody("application/json".toMediaType())).build())
            .execute().use { it.body!!.string() }

    /**
     * Builds a dynamic proxy of interface T whose every method returns null, for collaborators
     * these paths are not expected to use. A proxied method with a primitive return type would
     * throw when unboxing that null.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun appData(): AppDataInteractorImpl {
        // One builder is shared: each baseUrl call changes it before build, so petApi and geoApi
        // get different base URLs over the same client and converter.
        val retrofit = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson)).client(http)
        val config = ServerConfig()
        val petApi = retrofit.baseUrl(config.apiBaseUrl).build().create(PetApi::class.java)
        val geoApi = retrofit.baseUrl(config.geoBaseUrl).build().create(GeoApi::class.java)
        val tracing = unused<TracingInteractor>()
        val analytics = unused<GeneralAnalyticsInteractor>()
        val scope = CoroutineScope(Dispatchers.IO)
        val ktags = KtagsInfoInteractorImpl(
            KtagsRepositoryImpl(
                KtagsDbDataSourceImpl(database.getKtagDao(), dispatchers),
                KtagsNetworkDataSourceImpl(dispatchers, geoApi, gson),
                database.getKtagLocationDao(),
                KtagDetectionHashesStoreImpl(context),
                dispatchers,
            ),
            unused<KtagInteractor>(),
        )
        val networkConfig = NetworkConfig(config)
        val pets = PetsInfoInteractorImpl(
            scope,
            PetsInfoRepositoryImpl(
                PetsInfoDbDataSourceImpl(database.getBreedDao(), database.getPetDao(), networkConfig, dispatchers),
                PetsInfoNetworkDataSourceImpl(context, petApi, networkConfig, gson, dispatchers),
                tracing,
            ),
            ktags, analytics, tracing,
        )
        val owner = OwnerContactInfoRepositoryImpl(
            UserDataPreferencesImpl(context, gson),
            OwnerContactInfoNetworkDataSourceImpl(dispatchers, petApi),
            tracing,
        )
        // appData builds a new graph on each call, so each test gets its own interactor over the
        // shared database.
        return AppDataInteractorImpl(scope, AppPreferences2(context, gson), ktags, pets, tracing, analytics, owner)
    }

    @Test
    fun breedsTagsPetsAndOwnerLandOnThePhone() = runBlocking {
        // What the user's other phone put on the servers: a tag, a pet wearing it, the owner's contacts.
        send("POST", "v2/tag", """{"mac":"C0:FF:EE:00:00:01","hash":"AQIDBA==","name":"C0:FF:EE:00:00:01"}""")
        // The server assigns the pet id. The response is parsed into an untyped map, and the id is
        // cast to String later for the database lookup.
        val petId = gson.fromJson(send("POST", "v1/pet", """{"nick":"Rex","kind-id":1,"breed-id":101}"""), Map::class.java)["id"]
        // Puts tag id 1 on the pet, the id the tag posted above is expected to get; the check
        // later reads it back as kTagId 1.
        send("PUT", "v1/pet/$petId/tag/1?allowTransfer=false", "")
        send("POST", "v1/user", """{"salutation":"Anna","contacts":[{"type":"phone","value":"+100"}]}""")

        // fetchAllSilent must report AppDataSuccess before any stored data is checked.
        assertEquals(AppDataSuccess, appData().fetchAllSilent())

        val pet = database.getPetDao().getPetWithId(petId as String)!!
        assertEquals("Rex" to 1L, pet.nick to pet.kTagId)
        assertEquals("C0:FF:EE:00:00:01", database.getKtagDao().getKtagWithId(1)!!.mac)
        // Breeds are filtered to kind 1, the kind of the seeded pet, and compared in the order
        // getAll returns them.
        assertEquals(listOf("Beagle", "Border Collie", "Labrador Retriever", "Pug"),
            database.getBreedDao().getAll().filter { it.kindId == 1 }.map { it.name })
        // A fresh UserDataPreferencesImpl reads back the owner's phone that the refresh stored.
        assertEquals("+100", UserDataPreferencesImpl(context, gson).ownerContactInfo!!.phoneNumber)
    }

    @Test
    fun withoutTheServersNothingChanges() = runBlocking {
        // Built before the servers stop, so only the fetch runs without them.
        val appData = appData()
        LocalServers.stop()
        try {
            assertEquals(AppDataNoInternet, appData.fetchAllSilent())
            assertEquals(0, database.getPetDao().getPetsCount())
        } finally {
            // Restarting in finally keeps the servers up for later tests even when an assertion
            // fails.
            LocalServers.start()
        }
    }
}
