/*
 * Drives the About screen in a Robolectric run and checks what each of its entries does. The about
 * registrar gets real build properties, a link handler and device info, and a second registrar
 * adds the EULA screen. Both go into a ScreensHost, which shows the About screen. The test then
 * clicks the entries in turn and checks each one by its side effect: what the clipboard holds, the
 * next activity Robolectric records as started, or the text of the screen that opened.
 */
package com.dorrarex.petka.presentation.about

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.core.AboutScreenFactory
import app.core.AboutScreensRegistrar
import app.core.AssetsReaderImpl
import app.core.BrowserHolder
import app.core.DevScreenFactory
import app.core.DeviceInfoSourceImpl
import app.core.EulaAgreementComponentScreenFactory
import app.core.LegalScreenFactory
import app.core.LostPetsState
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import app.core.ThirdPartyCodeScreenFactory
import app.core.WebLinkHandler
import com.dorrarex.locale.LocaleManagerImpl
import com.dorrarex.petka.presentation.ScreensHost
import com.dorrarex.petka.presentation.about.about_screen.AboutComponentScreenParams
import com.dorrarex.petka.presentation.about.legal.LegalComponentScreenParams
import com.dorrarex.petka.presentation.about.third_party_code.ThirdPartyCodeComponentScreenParams
import com.dorrarex.petka.presentation.dev.DevComponentScreenParams
import com.dorrarex.petka.presentation.shared.agreements.eula.EulaAgreementComponentScreenParams
import com.torvodor.data.application.ContextProviderImpl
import com.torvodor.data.build_info.BuildPropertiesImpl
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** About: the version is copied, help opens in the browser, support writes a mail, legal and third-party code open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboutTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Both context fields are set to the test application before the device info source and locale
     * manager below read this provider.
     */
    private val contextProvider = ContextProviderImpl().apply { application = app; applicationContext = app }
    /**
     * The version label shown on About comes from build properties read through the application's
     * assets.
     */
    private val buildProperties = BuildPropertiesImpl(AssetsReaderImpl(app))
    private val links = WebLinkHandler(app)
    /**
     * The Dev factory throws when it is called, so this test fails if anything opens the Dev
     * screen.
     */
    private val about = AboutScreensRegistrar(
        AboutScreenFactory { LostPetsState(links, buildProperties, DeviceInfoSourceImpl(contextProvider, buildProperties, LocaleManagerImpl(contextProvider, MainScope()))) },
        LegalScreenFactory { BrowserHolder(links) },
        ThirdPartyCodeScreenFactory(),
        DevScreenFactory { error("not opened here") },
    )
    /**
     * The EULA screen comes from its own registrar, registered with its params serializer and the
     * name "Eula screen".
     */
    private val eula = object : NavigationRegistrar {
        override fun NavigationBuilder.register() {
            registerScreen(EulaAgreementComponentScreenParams::class, EulaAgreementComponentScreenFactory(), EulaAgreementComponentScreenParams.serializer(), null, "Eula screen")
        }
    }
    /**
     * The first set lists the params classes the host takes and the second lists the registrars
     * that register their factories.
     */
    private val screens = ScreensHost(
        setOf(AboutComponentScreenParams::class, LegalComponentScreenParams::class, ThirdPartyCodeComponentScreenParams::class,
            DevComponentScreenParams::class, EulaAgreementComponentScreenParams::class),
        setOf(about, eula),
    )

    /**
     * The host's rules must be the test's rule because its compose rule is what renders and
     * queries the screens.
     */
    @get:Rule val rules = screens.rules

    @Test
    fun versionHelpSupportLegalAndThirdPartyCode() {
        // A mail app, so that the support mail can be sent.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_SENDTO).setData(android.net.Uri.parse("mailto:")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" } },
        )
        screens.show(AboutComponentScreenParams)
        val compose = screens.compose

        // The label reads "Version …" but the clipboard must hold only the number. If no clip is
        // set, toString yields "null" and the assertion fails.
        compose.onNodeWithText("Version 1.0.0.1197").performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("1.0.0.1197", clipboard.primaryClip?.getItemAt(0)?.text.toString())

        compose.onNodeWithText("Help").performClick()
        // nextStartedActivity removes the intent it returns, so each check reads only the intent
        // its own click started. If nothing started, the call returns null and reading the action
        // throws.
        val help = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, help.action)
        assertTrue(help.dataString!!.contains("target=onlinehelp"))

        compose.onNodeWithText("Contact support").performClick()
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // single() throws unless the mail intent carries exactly one recipient.
        assertTrue(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single().startsWith("mobilesupport@"))

        compose.onNodeWithText("Legal information").performClick()
        // Waiting for idle lets navigation to the legal screen settle before its third-party entry
        // is looked up.
        compose.waitForIdle()
        compose.onNodeWithText("Third-party code").performClick()
        compose.waitForIdle()
        // The text is matched as a substring because the third-party screen's text continues past
        // this phrase.
        compose.onNodeWithText("This application uses the third-party code", substring = true).assertExists()
    }
}
