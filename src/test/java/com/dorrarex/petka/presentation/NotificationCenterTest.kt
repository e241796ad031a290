/*
 * Builds the notification center screen by hand in the same way the dependency graph builds it.
 * The pieces are a repository over the app database's user notification DAO, a lost-mode
 * interactor over a Retrofit data source aimed at ServerConfig's base URL, and
 * NotificationCenterInteractorImpl joining them with the app's pets and tags. The screen factory
 * comes from BindingFactory over QuadFactory and is registered as the only screen in ScreensHost.
 * The single test stores one lost-pet notification and one battery notification, checks the user
 * segment and marking as read, and then opens the lost segment under app.offline and under
 * LocalServers.outage to check both error texts and the retry.
 */
package com.dorrarex.petka.presentation

import android.app.Application
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.core.BindingFactory
import app.core.LostModeInteractor
import app.core.GeoUpdater
import app.core.KtagsProximityObserver
import app.core.PermissionsInteractor
import app.core.LostModeDbDataSource
import app.core.LostTagApi
import app.core.ServerConfig
import app.core.DateProvider
import app.core.LostModeRepository
import app.core.LostPetNotification2
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import app.core.QuadFactory
import app.core.ReachabilityObserver
import app.core.ScreenFactory3
import app.core.SwitchingFactory
import app.core.UserPetNotificationRawData
import com.dorrarex.data.cloud_messaging.CloudMessagingHub
import com.dorrarex.petka.data.lost_mode.LostModeNetworkDataSourceImpl
import com.dorrarex.petka.data.notification_center.NotificationCenterRepositoryImpl
import com.dorrarex.petka.domain.analytics.notification_center.NotificationCenterAnalyticsInteractorImpl
import com.dorrarex.petka.domain.models.NotificationType
import com.dorrarex.petka.domain.notification_center.NotificationCenterInteractorImpl
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationCenterComponentScreenParams
import com.torvodor.data.application.ContextProviderImpl
import java.util.Date
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import localservers.LocalServers
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The notification center: its two segments, a notification read by a tap, the lost pets' cards loaded again after no internet and after a servers' error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationCenterTest {
    private val app = ScreensTestApp()
    /**
     * The test app's context serves as both the application and the application context. The cast
     * requires app.context to be an Application.
     */
    private val contexts = ContextProviderImpl().apply { application = app.context as Application; applicationContext = app.context }
    private val repository = NotificationCenterRepositoryImpl(app.database.getUserNotificationDao())

    /** The lost pets' cards (LostModeInteractorImpl, QuadFactory 14) from the servers. */
    private val lostMode = run {
        // The converter uses app.gson and the client is app.http, so responses are parsed as the
        // rest of the test app parses them.
        val retrofit = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(app.gson)).client(app.http)
            .baseUrl(ServerConfig().apiBaseUrl).build()
        // The data source works over LostTagApi created from this Retrofit and uses the app's
        // dispatchers and network config.
        val network = LostModeNetworkDataSourceImpl(retrofit.create(LostTagApi::class.java), unused(), app.dispatchers, app.networkConfig)
        // The network source is the only real object here. The database source and the other three
        // QuadFactory providers are unused().
        QuadFactory(Provider { SwitchingFactory(Provider { network }, Provider { unused<LostModeDbDataSource>() }, 4).get() as LostModeRepository },
            Provider { unused<PermissionsInteractor>() }, Provider { unused<KtagsProximityObserver>() }, Provider { unused<GeoUpdater>() }, 14).get()
    }

    /**
     * Besides unused() collaborators, the center is built from the repository, app.pets,
     * app.ktags, CloudMessagingHub and the lost-mode interactor.
     */
    private val center = NotificationCenterInteractorImpl(
        app.dispatchers, contexts, repository, app.pets, CloudMessagingHub, unused(), unused(), app.ktags, unused(),
        lostMode as LostModeInteractor, unused(), unused(), Provider { null }, unused(), unused(), unused<DateProvider>(),
        unused<ReachabilityObserver>(), Provider { unused() },
    )

    /** The center's screen as the graph builds it: BindingFactory 7 over the view model of QuadFactory 20. */
    private val factory = BindingFactory(
        QuadFactory(Provider { center }, Provider { NotificationCenterAnalyticsInteractorImpl(unused(), unused()) }, Provider { app.pets }, Provider { contexts }, 20),
        7,
    ).get() as ScreenFactory3
    /**
     * A single inline registrar registers only the center's params, with the factory built above.
     */
    private val screens = ScreensHost(setOf(NotificationCenterComponentScreenParams::class), setOf(object : NavigationRegistrar {
        override fun NavigationBuilder.register() {
            registerScreen(NotificationCenterComponentScreenParams::class, factory, NotificationCenterComponentScreenParams.serializer(), null, null)
        }
    }))

    @get:Rule val rules = screens.rules

    @Test
    fun segmentsMarkReadAndRetry() {
        // The block returns the second insert's id, so batteryId refers to the battery
        // notification.
        val batteryId = runBlocking {
            // The lost-pet notification is stored unread and shows up only under the lost segment.
            repository.insertOrUpdateNotification(LostPetNotification2(null, 42L, NotificationType.LOST_PET_SPOTTED, Date(), false, "C0:FF:EE:00:00:42"))
            repository.insertOrUpdateNotification(UserPetNotificationRawData(null, 7L, NotificationType.TAG_BATTERY_LOW, Date(), false, "pet-1"))
        }
        screens.show(NotificationCenterComponentScreenParams)
        val compose = screens.compose

        // My pets: the tag's battery, not read yet (the segment is marked).
        compose.waitUntil(5_000) { compose.onAllNodesWithTag("NotificationCenter_item", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("The tag's battery is low").assertExists()
        // The indicator is present while the segment holds an unread notification.
        assertTrue(compose.onAllNodesWithTag("Segment_indicator", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty())
        compose.onNodeWithText("The tag's battery is low").performClick()
        // Tapping the item marks it read in the repository. The test polls the stored row until
        // isRead is true.
        app.awaitUntil { runBlocking { repository.getNotification(batteryId)!!.isRead } }

        // Lost pets without internet: the error, then the list once the retry gets through.
        app.offline = true
        compose.onNodeWithTag("NotificationCenter_lostSegment").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithTag("NotificationCenter_retry").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("No internet connection").assertExists()
        // Back online, and the retry loads the lost pets' card.
        app.offline = false
        compose.onNodeWithTag("NotificationCenter_retry").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("A lost pet was spotted near you").fetchSemanticsNodes().isNotEmpty() }

        // The servers' error: "Could not load notifications", and again the list after the retry.
        compose.onNodeWithTag("NotificationCenter_userSegment").performClick()
        LocalServers.outage = true
        compose.onNodeWithTag("NotificationCenter_lostSegment").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Could not load notifications").fetchSemanticsNodes().isNotEmpty() }
        // The outage ends before the retry, so the list is expected to appear again.
        LocalServers.outage = false
        compose.onNodeWithTag("NotificationCenter_retry").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("A lost pet was spotted near you").fetchSemanticsNodes().isNotEmpty() }
    }
}
