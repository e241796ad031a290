/*
 * Tests the sign-in store with email and password, and the forgot-password link. The store()
 * helper, also used by SecretCodeWizardTest, wires the executor to the shared wizard with a
 * licence source that throws on use. By default it also gets a link source that throws. The
 * forgot-password test replaces that with the portal link interactor and checks the activity start
 * that Robolectric records.
 */
package com.dorrarex.platform.components.myk.auth

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.core.FinishWizard
import app.core.ForgotPasswordClicked
import app.core.MykCoreConfig
import app.core.NetworkListenerDispatcher
import app.core.NetworkServiceGateway
import com.dorrarex.petka.data.myk.MykNetworkConfig
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.RequestingLicense
import com.dorrarex.platform.components.myk.core.domain.url.DefaultMykUrlInteractor
import org.robolectric.Shadows.shadowOf
import app.core.LicenseScreenArgs
import app.core.LicenseSource
import app.core.MykConnectedState
import app.core.MykUrlInteractor
import app.core.PortalRequest
import app.core.ShowAuthDialog
import app.core.SignInClicked
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.ConnectingToMyk
import com.dorrarex.platform.components.myk.auth.main.signin.ui.MykSignInExecutor
import com.dorrarex.platform.components.myk.auth.main.signin.ui.MykSignInStoreImpl
import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.myk.MykAccountServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInWizardTest {

    private val args = LicenseScreenArgs(false, true, false, true, false, LicenseFilter.AnyLicense, null, AgreementPurpose.Main)

    /**
     * internal so other tests in this module can build the sign-in store on their own wizard, as
     * the secret-code test does.
     */
    internal fun store(wizard: Wizard, storeArgs: LicenseScreenArgs = args,
        links: MykUrlInteractor = object : MykUrlInteractor { override suspend fun requestUrl(request: PortalRequest) = error("no links asked for") },
    ) = MykSignInStoreImpl(wizard.storeFactory, storeArgs, { screenArgs ->
        MykSignInExecutor(
            wizard.core.interactor, wizard.browser, wizard.agreements, wizard.stateHolder, wizard.analytics,
            object : LicenseSource { override suspend fun requestCommercialLicenses(filter: LicenseFilter) = error("no licences asked for") },
            links,
            screenArgs,
        )
    }, wizard.agreements)

    @Test
    fun signInWithEmailAndPasswordFinishesTheWizard() {
        val wizard = Wizard()
        MykAccountServer.createAccount("ann@example.com", "Secret123", "US", "en-US")
        val store = store(wizard)
        val labels = store.collectLabels()

        store.accept(SignInClicked("ann@example.com", "Secret123"))
        idleUntil { labels.any { it is FinishWizard } }

        // The first label shows the connecting dialog and the last finishes with no licences.
        assertEquals(ShowAuthDialog(ConnectingToMyk), labels.first())
        assertEquals(FinishWizard(MykNavWizardResult.SignedInNoLicenses), labels.last())
        // The agreements were accepted exactly once during the sign-in.
        assertEquals(1, wizard.agreementsAccepted)
        assertEquals(listOf("signInViaEmailDone"), wizard.events)
        // first() takes the first status the flow gives, which must already be a connected state.
        assertTrue(runBlocking { wizard.core.connect.connectionStatusFlow.first() } is MykConnectedState)
        assertEquals(MykAccountServer.account("ann@example.com")!!.id, wizard.core.connectWrapper.getUserIdNative())
    }

    @Test
    fun forgotPasswordOpensTheAccountPortalsPasswordPage() {
        val wizard = Wizard()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The portal links as the wizard's module binds them.
        val links = DefaultMykUrlInteractor(wizard.core.configuration, MykCoreConfig(app.filesDir, "en", MykNetworkConfig().serverEndpoints), null,
            NetworkServiceGateway(NetworkListenerDispatcher(app, emptySet())), wizard.core.repository, wizard.core.connect)
        // Only the link source differs from the default store.
        val store = store(wizard, links = links)
        val labels = store.collectLabels()

        store.accept(ForgotPasswordClicked(""))
        // peekNextStartedActivity leaves the recorded start in place for the read below.
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }

        // The dialog shows RequestingLicense and is then cleared with null; no other label is
        // emitted.
        assertEquals(listOf(ShowAuthDialog(RequestingLicense), ShowAuthDialog(null)), labels)
        // nextStartedActivity takes the start that the peek saw, and the page is parsed from its
        // data URI.
        val page = Uri.parse(shadowOf(app).nextStartedActivity.dataString)
        assertEquals("ucppassword", page.getQueryParameter("target"))
        // act-local matches the "en" passed to MykCoreConfig above.
        assertEquals("en", page.getQueryParameter("act-local"))
    }
}
