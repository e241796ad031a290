/*
 * Checks how MainHostViewModel maps the app data load onto the global SnackbarEvents channel.
 * AppDataInteractorImpl is built over ScreensTestApp's repositories, the app is switched offline,
 * and the host's observer is started on the UI thread. The test reads the channel's events in
 * order: a dismiss while the load runs, then a show carrying the host's fetching-error visuals. It
 * renders those visuals on their own, clicks their retry, and expects a successful load followed
 * by another dismiss.
 */
package com.dorrarex.petka.presentation

import android.app.Application
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.core.AppDataSuccess
import app.core.AppPreferences
import app.core.DismissAction
import app.core.OwnerContactInfoInteractorImpl
import app.core.ShowEvent
import app.core.SnackbarEvent
import app.core.SnackbarEvents
import com.dorrarex.petka.domain.app_data.AppDataInteractorImpl
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.presentation.main_screen.host.MainHostViewModel
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main host loads the app data; when that fails it shows the error snackbar, whose "Try again" loads it again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainHostTest {
    /**
     * No screen params and no registrars: here the host only supplies the Compose rule and
     * setContent.
     */
    private val screens = ScreensHost(emptySet(), emptySet())

    @get:Rule val rules = screens.rules

    @Test
    fun failedLoadShowsTheSnackbarAndTryAgainLoads() {
        val app = ScreensTestApp()
        val appData = AppDataInteractorImpl(
            app.scope, unused<AppPreferences>(), app.ktags, app.pets, app.tracing, app.analytics, OwnerContactInfoInteractorImpl(app.owner),
        )
        // The channel is global, so every stale event is read off until tryReceive fails.
        // Otherwise the first assertion could read one of them.
        while (SnackbarEvents.events.tryReceive().isSuccess) Unit // what other screens left unshown
        // Going offline before the host starts makes the first load fail.
        app.offline = true
        lateinit var host: MainHostViewModel
        // The view model and its observer's coroutine are created on the UI thread.
        // Dispatchers.Main.immediate runs observeAppDataFetchState at once, up to its first
        // suspension.
        screens.compose.runOnUiThread {
            host = app.viewModel { MainHostViewModel(appData, app.scope) }
            CoroutineScope(Dispatchers.Main.immediate).launch { host.observeAppDataFetchState() }
        }
        // No error yet: the error snackbar is dismissed; then the load fails and it is shown.
        app.awaitUntil { appData.fetchState.value }
        assertEquals(DismissAction::class, SnackbarEvents.events.tryReceive().getOrNull()!!::class)
        // The host sends it on the main thread once it hears of the failure.
        var shown: SnackbarEvent? = null
        // Polls the channel until an event arrives and keeps it in shown for rendering below.
        app.awaitUntil { shown = SnackbarEvents.events.tryReceive().getOrNull(); shown != null }
        assertEquals(ShowEvent(host.fetchingErrorSnackbarVisuals), shown)

        // The app is back online before the retry, so the next load can succeed.
        app.offline = false
        // Only the snackbar's visuals are rendered, which is enough to reach its Try again action.
        screens.compose.setContent { UiKitTheme(darkTheme = false) { shown!!.visuals.Render(Modifier) } }
        screens.compose.onNodeWithText("Could not load the app data").assertExists()
        screens.compose.onNodeWithText("Try again").performClick()
        app.awaitUntil { appData.resultStateReader.value == AppDataSuccess }
        // The load has finished only when fetchState turns false again after the success.
        app.awaitUntil { !appData.fetchState.value }
        screens.compose.waitForIdle()
        // After the successful load, the host sends one more dismiss.
        assertEquals(DismissAction::class, SnackbarEvents.events.tryReceive().getOrNull()!!::class)
        assertFalse(appData.fetchState.value)
    }
}
