package com.dorrarex.petka.presentation.dev

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.os.Environment
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.core.AboutScreenFactory
import app.core.AboutScreensRegistrar
import app.core.AssetsReaderImpl
import app.core.DeviceInfoSourceImpl
import app.core.LostPetsState
import app.core.WebLinkHandler
import com.dorrarex.locale.LocaleManagerImpl
import com.torvodor.data.application.ContextProviderImpl
import com.torvodor.data.build_info.BuildPropertiesImpl
import kotlinx.coroutines.MainScope
import app.core.DevScreenFactory
import app.core.LegalScreenFactory
import app.core.LogExporter
import app.core.LoggerInteractor
import app.core.ThirdPartyCodeScreenFactory
import com.dorrarex.petka.presentation.ScreensHost
import com.dorrarex.petka.presentation.about.about_screen.AboutComponentScreenParams
import com.dorrarex.petka.presentation.about.legal.LegalComponentScreenParams
import com.dorrarex.petka.presentation.about.third_party_code.ThirdPartyCodeComponentScreenParams
import com.dorrarex.petka.presentation.SystemPermissions
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.junit.runners.model.Statement

/**
 * Dev screen: storage access is asked for in the all-files settings and read back on return; the
 * logs are then copied to the shared storage; the test exception is thrown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DevTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val permissions by lazy { SystemPermissions(app) }

    /** The app's logs, set up (what the tracing logger does at the start). */
    private val logger = object : LoggerInteractor {
        override val context = app
        override val initialized = AtomicBoolean(true)
    }
    private val contextProvider = ContextProviderImpl().apply { application = app; applicationContext = app }
    private val buildProperties = BuildPropertiesImpl(AssetsReaderImpl(app))
    private val screens = ScreensHost(
        // With the about screens that the registrar registers: About lists the Dev card (build.properties' devMenu).
        setOf(DevComponentScreenParams::class, AboutComponentScreenParams::class, LegalComponentScreenParams::class, ThirdPartyCodeComponentScreenParams::class),
        setOf(AboutScreensRegistrar(
            AboutScreenFactory { LostPetsState(WebLinkHandler(app), buildProperties, DeviceInfoSourceImpl(contextProvider, buildProperties, LocaleManagerImpl(contextProvider, MainScope()))) },
            LegalScreenFactory { error("not opened") },
            ThirdPartyCodeScreenFactory(), DevScreenFactory { LogExporter(permissions, logger) },
        )),
    )

    /** The test exception crashes the app: the compose rule rethrows it as the test ends. */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() = assertEquals("Test Crash", assertThrows(RuntimeException::class.java) { base.evaluate() }.message)
        }
    }).around(screens.rules)

    /** All-files access as the system's settings leave it for this app. */
    private fun storageAccess(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode("android:manage_external_storage", app.applicationInfo.uid, app.packageName, mode)

    @Test
    fun storageAccessThenCopyLogsAndTestException() {
        val log = File(app.filesDir, "logs/petka.log").apply { parentFile!!.mkdirs(); writeText("a log line") }
        storageAccess(AppOpsManager.MODE_IGNORED)
        screens.show(AboutComponentScreenParams)
        val compose = screens.compose
        compose.onNodeWithText("DEV").performClick()
        compose.waitForIdle()

        // No storage access yet: asked for in the system's all-files settings of this app.
        compose.onNodeWithText("Grant").performClick()
        val asked = shadowOf(compose.activity).nextStartedActivityForResult
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", asked.intent.action)
        assertEquals("package:${app.packageName}", asked.intent.dataString)
        storageAccess(AppOpsManager.MODE_ALLOWED)
        compose.runOnUiThread { shadowOf(compose.activity).receiveResult(asked.intent, Activity.RESULT_OK, null) }
        compose.waitForIdle()

        compose.onNodeWithText("Copy logs to sdcard").performClick()
        compose.onNodeWithText("Success").assertExists()
        assertEquals("a log line", File(Environment.getExternalStorageDirectory(), "petka.log").readText())
        assertFalse(log.exists())

        compose.onNodeWithText("Throw runtime exception").performClick()
    }
}
