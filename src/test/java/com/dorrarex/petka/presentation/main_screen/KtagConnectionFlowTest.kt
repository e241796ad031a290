/*
 * Opens the tag connection flow through SharedComponentsNavigationRegistrar and checks the screen
 * it settles on. Its steps come from a JsContext holding four step factories: only the permissions
 * step and the tag connecting step can be built, and the other two throw if asked for. The tag
 * connecting step gets its dependencies from a ProviderBundle in which pets and the analytics
 * tracker come from this class, the scope runs on Dispatchers.Default, and the remaining slots
 * hold unused() objects. fetchPets counts its call and then suspends until it is cancelled, so the
 * test sees that the refresh started but never sees any pets result.
 */
package com.dorrarex.petka.presentation.main_screen

import android.app.Application
import androidx.compose.ui.test.onNodeWithTag
import app.core.*
import androidx.test.core.app.ApplicationProvider
import app.core.BundleCreator
import app.core.ChainFactory
import app.core.ChainedCreator
import app.core.CreatedPetData
import app.core.JsContext
import app.core.JsContextCreator
import app.core.KTagConnectionScreenParams
import app.core.KtagConnectionScreenFactoryImpl
import com.dorrarex.petka.domain.analytics.shared.ktag_connecting.KtagConnectingAnalyticsTracker
import app.core.PermissionsInteractor
import app.core.PetsInfoInteractor
import app.core.ProviderBundle
import com.dorrarex.petka.presentation.ScreensHost
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.presentation.shared.navigation_registrar.SharedComponentsNavigationRegistrar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Connecting a tag to a pet (the pet creation's done screen opens it): the flow screen, built by
 * KtagConnectionScreenFactoryImpl as the shared registrar registers it, shows the steps screen on
 * the tag connecting step (permissions and services are ready), which offers to connect a tag, under
 * the flow's close button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KtagConnectionFlowTest {
    /**
     * Needed by WebLinkHandler and AnalyticsStorageImpl in the permissions step.
     */
    private val application = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Counts fetchPets calls, and the test expects exactly 1 once the flow is open.
     */
    private var refreshed = 0
    /**
     * Only the two readiness flows are overridden, both held at true, and every other member goes
     * to the unused() delegate.
     */
    private val permissions = object : PermissionsInteractor by unused() {
        override val allRequiredPermissionsFlow = MutableStateFlow(true)
        override val locationReadyFlow = MutableStateFlow(true)
    }
    private val pets = object : PetsInfoInteractor by unused() {
        // The call is counted, then awaitCancellation suspends forever, so no PetsResult is ever
        // returned, and the coroutine ends only when its scope is cancelled.
        override suspend fun fetchPets(): app.core.PetsResult { refreshed++; kotlinx.coroutines.awaitCancellation() }
    }
    private val shown = mutableListOf<String>()
    /**
     * The tracker sits on an AnalyticsApi whose trackEvent appends each event's name to shown,
     * while its other members go to unused().
     */
    private val tracked = KtagConnectingAnalyticsTracker(object : app.core.AnalyticsApi by unused() {
        override fun trackEvent(event: app.core.AnalyticsEvent, params: android.os.Bundle?) { shown += event.getName() }
    })
    /**
     * The tag connecting step's dependencies are given as one javax.inject.Provider per slot, and
     * the scanning, tag info, tag and resource slots each return an unused() object.
     */
    private val tagConnecting = ChainedCreator(ChainFactory {
        BundleCreator(ProviderBundle().apply {
            dependency23Provider = javax.inject.Provider { CoroutineScope(Dispatchers.Default) }
            component5Provider = javax.inject.Provider { unused<app.core.ScanningInteractor>() }
            switching24Provider = javax.inject.Provider { unused<app.core.KtagsInfoInteractor>() }
            component9Provider = javax.inject.Provider { pets }
            switching14Provider = javax.inject.Provider { unused<app.core.KtagInteractor>() }
            single0Provider = javax.inject.Provider { tracked }
            component10Provider = javax.inject.Provider { unused<app.core.ResourceProvider>() }
        })
    })
    /**
     * JsContext takes its step factories in order: permissions (built from the permissions
     * interactor with unused analytics), services (throws), tag connecting, and a fourth that
     * throws.
     */
    private val steps = JsContextCreator(JsContext({ PermissionsComponentScreenFactory({ PermissionsViewModelFactory({ permissions }, { WebLinkHandler(application) }) },
        { PermissionAnalyticsInteractorFactory({ unused<app.core.AnalyticsApi>() }, { AnalyticsStorageImpl(application) }) }) }, { error("no services step") }, { tagConnecting }, { error("not reached") }))
    /**
     * KtagConnectionScreenFactoryImpl shares permissions and pets with the steps. The second
     * argument of the shared registrar throws if it is ever used, and StepsNavigationRegistrar's
     * done screen throws if it is opened.
     */
    private val screens = ScreensHost(
        setOf(KTagConnectionScreenParams::class),
        setOf(SharedComponentsNavigationRegistrar(KtagConnectionScreenFactoryImpl(permissions, pets, steps), { _, _, _ -> error("not opened") }),
            com.dorrarex.petka.presentation.shared.steps.StepsNavigationRegistrar(PermissionsAppWontWorkFactory(), PermissionsDoneComponentScreenFactory { error("not opened") })),
    )

    @get:Rule val rules = screens.rules

    @Test
    fun theFlowOpensOnTheTagConnectingStep() {
        // The pet is handed to the flow as CreatedPetData, and none of the assertions below read
        // its values.
        screens.show(KTagConnectionScreenParams(CreatedPetData("1", "Rex")))
        screens.compose.onNodeWithTag("TagConnecting").assertExists()
        // useUnmergedTree finds tagged children that the merged semantics tree would fold into
        // their parent node.
        screens.compose.onNodeWithTag("TagConnection_connectATagButton", useUnmergedTree = true).assertExists()
        screens.compose.onNodeWithTag("Common_backButton", useUnmergedTree = true).assertExists()
        // The flow refreshes the pets when it opens.
        assertEquals(1, refreshed)
    }
}
