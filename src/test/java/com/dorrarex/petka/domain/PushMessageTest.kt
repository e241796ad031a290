/*
 * Builds NotificationCenterInteractorImpl by hand on a Room database, wiring the tags and pets
 * interactors to that same database and replacing most other collaborators with reflection
 * proxies. It then checks what lands in the notification table and in the shadow
 * NotificationManager. Each test seeds tag 7 and pet-1 bound to it, then calls init. It feeds one
 * input (a Firebase message, a proximity flow or a battery reading) and polls with coroutine
 * timeouts until rows and notifications appear.
 */
package com.dorrarex.petka.domain

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.AppPreferences
import app.core.DispatchersProvider
import app.core.KtagEntity
import app.core.BatteryMeasurement
import app.core.KtagInteractor
import app.core.KtagsBatteryObserver
import app.core.KtagsProximityObserver
import app.core.MainAction
import app.core.NetworkConfig
import app.core.NotificationsInteractor
import app.core.NotificationsRepository
import app.core.QuadFactory
import app.core.PetEntity
import app.core.ReachabilityObserver
import app.core.ServerConfig
import app.core.ServicesAvailabilityChecker
import app.core.ServicesCheckerInteractorImpl
import app.core.SwitchingFactory
import com.dorrarex.petka.MainActivity
import com.dorrarex.platform.components.bletags.KtagTestEnvironment
import com.dorrarex.platform.components.bletags.ktag.data.battery.KtagsBatteryMeasurementsStorageImpl
import com.dorrarex.platform.components.bletags.ktag.domain.KtagBatteryObserverImpl
import com.dorrarex.data.cloud_messaging.CloudMessagingHub
import com.dorrarex.data.fcm.FirebaseMessagingService
import com.dorrarex.petka.data.db.PetkaDatabase
import com.dorrarex.petka.data.ktags.KtagsDbDataSourceImpl
import com.dorrarex.petka.data.ktags.KtagsRepositoryImpl
import com.dorrarex.petka.data.notification_center.NotificationCenterRepositoryImpl
import com.dorrarex.petka.data.pets_info.PetsInfoDbDataSourceImpl
import com.dorrarex.petka.data.pets_info.PetsInfoRepositoryImpl
import com.dorrarex.petka.domain.ktags.KtagsInfoInteractorImpl
import com.dorrarex.petka.domain.models.NotificationType
import com.dorrarex.petka.domain.notification_center.NotificationCenterInteractorImpl
import com.dorrarex.petka.domain.pets_info.PetsInfoInteractorImpl
import com.google.firebase.messaging.RemoteMessage
import com.torvodor.data.application.ContextProviderImpl
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A push message about the user's pet, received by the Firebase service, becomes a row of the
 * notification center and a system notification (built by the graph's factories); tapping it opens
 * MainActivity, which turns its extras into the root's NotificationTapIntent.
 * A low battery reading of a pet's tag becomes the low-battery notice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushMessageTest {
    private val application: Application = ApplicationProvider.getApplicationContext()
    /**
     * Every repository below uses this one database, so rows written through the messaging path
     * are visible to the DAO queries in the assertions.
     */
    private val database = Room.databaseBuilder(application, PetkaDatabase::class.java, "petka_database").build()
    private val dispatchers = DispatchersProvider()
    /**
     * Shadow of the system NotificationManager, read for the posted notifications and their
     * extras.
     */
    private val manager = shadowOf(application.getSystemService(NotificationManager::class.java))

    /**
     * Returns a dynamic proxy for interface T, and every call on it goes to the lambda with the
     * method name and its arguments. A call with no arguments gets an empty array. T must be an
     * interface, or newProxyInstance throws.
     */
    private inline fun <reified T> double(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * A proxy that answers null to every call, for collaborators the test does not drive. A method
     * with a primitive return type would throw when the null is unboxed.
     */
    private inline fun <reified T> unused(): T = double { _, _ -> null }

    /**
     * The defaults are: first run not completed, an empty proximity flow, and a battery observer
     * that returns an empty flow from every method. A test opts into the proximity or battery
     * input by passing its own.
     */
    private fun notificationCenter(
        frwCompleted: Boolean = false, near: Flow<Boolean> = emptyFlow(),
        battery: KtagsBatteryObserver = double { _, _ -> emptyFlow<Any>() },
    ): NotificationCenterInteractorImpl {
        // Both application fields point at the test application; this provider goes to the
        // services checker and to the center.
        val contextProvider = ContextProviderImpl().apply {
            this.application = this@PushMessageTest.application
            applicationContext = this@PushMessageTest.application
        }
        // The tags interactor reads the seeded ktag table through the DAO-backed data source; its
        // other dependencies answer null.
        val ktags = KtagsInfoInteractorImpl(
            KtagsRepositoryImpl(KtagsDbDataSourceImpl(database.getKtagDao(), dispatchers), unused(), database.getKtagLocationDao(), unused(), dispatchers),
            unused(),
        )
        // The pets interactor gets the same tags interactor, so pets and their tags are read from
        // one database.
        val pets = PetsInfoInteractorImpl(
            CoroutineScope(Dispatchers.IO),
            PetsInfoRepositoryImpl(
                PetsInfoDbDataSourceImpl(database.getBreedDao(), database.getPetDao(), NetworkConfig(ServerConfig()), dispatchers),
                unused(), unused(),
            ),
            ktags, unused(), unused(),
        )
        // The object SwitchingFactory yields for 6 is handed on as a NotificationsRepository. The
        // cast sits inside the Provider lambda, so it is checked only when the factory below calls
        // get.
        val repository = SwitchingFactory(Provider<Context> { application }, Provider { CoroutineScope(Dispatchers.IO) }, 6).get()
        // QuadFactory built with 15 yields the notifications interactor; its two analytics
        // dependencies are null-answering proxies.
        val notifications = QuadFactory(Provider<Context> { application }, Provider { repository as NotificationsRepository },
            Provider { unused<app.core.KtagsCallingAnalytics>() }, Provider { unused<app.core.AgreementsAnalyticsInteractor>() }, 15).get() as NotificationsInteractor
        // Answers two methods by name: the own tags' proximity as an empty map, and
        // observeIsKtagNear with the test's near flow whatever tag is asked about. Every other
        // call gets null.
        val proximity = double<KtagsProximityObserver> { name, _ ->
            if (name == "getOwnKtagsProximityFlow") MutableStateFlow(emptyMap<Any, Any>()) else if (name == "observeIsKtagNear") near else null
        }
        // Arguments are positional. Besides the database-backed pieces, the inputs a test controls
        // are the first-run flow, the proximity proxy and the battery observer; reachability
        // answers false to every call.
        return NotificationCenterInteractorImpl(
            dispatchers, contextProvider, NotificationCenterRepositoryImpl(database.getUserNotificationDao()), pets,
            CloudMessagingHub, notifications, proximity, ktags,
            double<AppPreferences> { name, _ -> if (name == "getFrwCompletedFlow") MutableStateFlow(frwCompleted) else null },
            unused(), battery, unused(), Provider { null },
            unused(), ServicesCheckerInteractorImpl(ServicesAvailabilityChecker(contextProvider)), unused(),
            double<ReachabilityObserver> { _, _ -> MutableStateFlow(false) },
            Provider { unused() },
        )
    }

    @Test
    fun aSpottedPetMessageBecomesANotificationRow() = runBlocking {
        // Seeds tag 7 with its MAC and pet-1 bound to tag 7, which are the ids the message data
        // and the expected tap intent refer to.
        database.getKtagDao().upsert(listOf(KtagEntity(7, "C0:FF:EE:00:00:07", "AAAA", "AAAA")))
        database.getPetDao().insertOrUpdatePets(listOf(PetEntity("pet-1", 7, 1, null, 0, null, "Rex", null, null, null, null, null, null, null, true)))
        // init runs before the message is delivered, so the center is already set up when the
        // service hands the message on.
        notificationCenter().init()

        // The service is created through Robolectric's lifecycle and then called directly, as on a
        // received message.
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("petka@fcm").setData(mapOf("notificationType" to "1", "petName" to "Rex", "kTagId" to "7")).build()
        )

        // Rows are written asynchronously, so the query is repeated every 50 ms; withTimeout
        // throws if nothing appears within 5 s.
        val rows = withTimeout(5_000) {
            var found = database.getUserNotificationDao().getUserPetsNotificationsList("pet-1")
            while (found.isEmpty()) {
                delay(50)
                found = database.getUserNotificationDao().getUserPetsNotificationsList("pet-1")
            }
            found
        }
        // The message's notificationType "1" is expected to end up as USER_LOST_PET_SPOTTED, with
        // exactly one row.
        assertEquals(NotificationType.USER_LOST_PET_SPOTTED.value, rows.single().commonFields.type)
        withTimeout(5_000) { while (manager.allNotifications.isEmpty()) delay(50) }
        val shown = manager.allNotifications.single()
        // android.title and android.text are the Notification extras keys for title and text; the
        // title is the petName from the message data.
        assertEquals("Rex", shown.extras.getString("android.title"))
        assertEquals("Your lost pet was spotted", shown.extras.getString("android.text"))

        // The tap: the notification's intent opens MainActivity, which reads its extras.
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        // The activity is only built, not created, and handleIntentExtras is called directly. The
        // expected tap event's id is "user" plus the row id, and it carries tag 7, pet-1, the type
        // and the tag's MAC. tryReceive().getOrNull() gives null if nothing was sent.
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).get()
        activity.handleIntentExtras(tap.extras!!)
        assertEquals(
            MainAction.NotificationTapIntent("user${rows.single().id}", 7L, "pet-1", NotificationType.USER_LOST_PET_SPOTTED, "C0:FF:EE:00:00:07"),
            activity.eventChannel.tryReceive().getOrNull(),
        )
    }

    @Test
    fun aPetsTagGoingAwayAndComingBackBecomesNotificationRows() = runBlocking {
        database.getKtagDao().upsert(listOf(KtagEntity(7, "C0:FF:EE:00:00:07", "AAAA", "AAAA")))
        database.getPetDao().insertOrUpdatePets(listOf(PetEntity("pet-1", 7, 1, null, 0, null, "Rex", null, null, null, null, null, null, null, true)))
        val near = MutableStateFlow(false)
        // With the first run completed, the proximity input is watched; near starts false.
        notificationCenter(frwCompleted = true, near = near).init()
        suspend fun rows() = database.getUserNotificationDao().getUserPetsNotificationsList("pet-1")

        // The center starts watching the tags 10 s after the first run is completed.
        withTimeout(20_000) { while (rows().isEmpty()) delay(100) }
        // Flipping near to true after the first row exists should add the second row. Types and
        // texts are compared as sets, so their order is not checked.
        near.value = true
        withTimeout(5_000) { while (rows().size < 2) delay(50) }

        assertEquals(setOf(NotificationType.TAG_DISCONNECTED.value, NotificationType.TAG_CONNECTED.value), rows().map { it.commonFields.type }.toSet())
        withTimeout(5_000) { while (manager.allNotifications.size < 2) delay(50) }
        assertEquals(setOf("The tag is disconnected", "The tag is connected"), manager.allNotifications.map { it.extras.getString("android.text") }.toSet())
    }

    @Test
    fun aLowBatteryReadingPostsTheNotice() = runBlocking {
        database.getKtagDao().upsert(listOf(KtagEntity(7, "C0:FF:EE:00:00:07", "AAAA", "AAAA")))
        database.getPetDao().insertOrUpdatePets(listOf(PetEntity("pet-1", 7, 1, null, 0, null, "Rex", null, null, null, null, null, null, null, true)))
        // The battery observer the start runs; the tag's reading is 2.6 V (low: at most 2.75 V).
        val reading = double<KtagInteractor> { name, _ ->
            if (name == "observeMeasurements") flowOf("C0:FF:EE:00:00:07" to BatteryMeasurement(2.6f, System.currentTimeMillis())) else null
        }
        // The real battery observer is built over a proxy KtagInteractor whose observeMeasurements
        // emits one reading for tag 7's MAC.
        val battery = KtagBatteryObserverImpl(KtagTestEnvironment.ktagConfiguration(), reading, KtagsBatteryMeasurementsStorageImpl(application))
        notificationCenter(battery = battery).init()
        // init runs first, so the center is already wired to this observer when observing starts
        // and the reading flows.
        battery.startBatteryObserving()

        val rows = withTimeout(5_000) {
            while (database.getUserNotificationDao().getUserPetsNotificationsList("pet-1").isEmpty()) delay(50)
            database.getUserNotificationDao().getUserPetsNotificationsList("pet-1")
        }
        // The single reading must yield exactly one low-battery row.
        assertEquals(NotificationType.TAG_BATTERY_LOW.value, rows.single().commonFields.type)
        withTimeout(5_000) { while (manager.allNotifications.isEmpty()) delay(50) }
        assertEquals("The tag's battery is low", manager.allNotifications.single().extras.getString("android.text"))
    }
}
