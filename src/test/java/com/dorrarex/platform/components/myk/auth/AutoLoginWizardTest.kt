/*
 * Drives the auto-login store against the account server object and checks the labels it emits,
 * and drives the QR-code store with scanned links. The app's initialization interactor is built by
 * reflection, so the test can set its componentsReadyState by hand; the store waits for that flag
 * before signing in. Every auto-login store comes from store(), which shares the wizard's store
 * factory, interactor, analytics and state holder. Sign-in results therefore show up on the
 * wizard's core and in its event list.
 */
package com.dorrarex.platform.components.myk.auth

import android.app.Application
import app.core.AgreementRepository
import app.core.AutoLoginAction2
import app.core.AutoLoginArgs
import app.core.FinishWizard
import app.core.LicenseSource
import app.core.ProgressChanged
import app.core.QrToken
import app.core.RegistrationData
import app.core.RssAutoLoginType
import app.core.ShowDialog
import app.core.DismissEvent
import app.core.DismissIntent
import app.core.OnDataReceived
import app.core.OnLoginDataRetrieved
import app.core.QrConnectIntentHandler
import app.core.Tagged2
import com.dorrarex.platform.components.myk.auth.main.qrcode.ui.QrCodeStore
import com.dorrarex.platform.components.myk.auth.main.qrcode.ui.QrCodeStoreImpl
import com.dorrarex.petka.domain.initialization.AppInitializationInteractor
import com.dorrarex.petka.domain.initialization.InitializationInteractorHelperImpl
import com.dorrarex.platform.components.myk.auth.dialog.auth.model.ConnectingToMyk
import com.dorrarex.platform.components.myk.auth.main.autologin.ui.AutoLoginExecutor
import com.dorrarex.platform.components.myk.auth.main.autologin.ui.AutoLoginStoreImpl
import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.myk.MykAccountServer

/** The auto-login step signs in with a linked app's registration data or a QR code's device token once the app's components are ready; the QR step reads the code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoLoginWizardTest {
    /**
     * JUnit makes a new instance per test, so this wizard and the account creation below run once
     * for each test.
     */
    private val wizard = Wizard()
    /**
     * createAccount returns a nullable account; the !! makes a null result fail here rather than
     * later.
     */
    private val account = MykAccountServer.createAccount("ann@example.com", "Secret123", "US", "en-US")!!

    /** The app's initialization interactor (its collaborators unused here): components not ready yet. */
    private val initialization = InitializationInteractorHelperImpl::class.java.constructors.single().let { c ->
        c.newInstance(*c.parameterTypes.map { type ->
            if (type.isInterface) Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, _ -> null } else type.getDeclaredConstructor().newInstance()
        }.toTypedArray()) as AppInitializationInteractor
    }

    /**
     * The executor factory gets a fresh AgreementRepository and a licence source that throws on
     * any call, so a test that reached a licence request would fail; every other collaborator
     * comes from the shared wizard.
     */
    private fun store(type: AutoLoginAction2) = AutoLoginStoreImpl(wizard.storeFactory,
        AutoLoginArgs(false, false, false, type, true, false, LicenseFilter.AnyLicense, AgreementPurpose.Main), { args ->
            AutoLoginExecutor(AgreementRepository(), initialization,
                object : LicenseSource { override suspend fun requestCommercialLicenses(filter: LicenseFilter) = error("no licences asked for") },
                wizard.core.interactor, wizard.analytics, wizard.stateHolder, args)
        }, AgreementRepository(), wizard.core.interactor)

    @Test
    fun theLinkedAppsRegistrationDataSignsInWhenTheAppIsReady() {
        // Registration data for the account's email, with exchange data the server issued for that
        // account.
        val store = store(RssAutoLoginType(RegistrationData("ann@example.com", MykAccountServer.issueExchangeData(account))))
        val labels = store.collectLabels()
        // A condition that holds at once: nothing is awaited, and the next check confirms no label
        // came while the components are not ready.
        idleUntil { true }
        assertTrue(labels.isEmpty()) // waits for the app's components

        // Making the components ready is what lets the waiting sign-in go on.
        initialization.componentsReadyState.value = true
        idleUntil { labels.any { it is FinishWizard } }
        // The first label is the connecting progress and the last is the finish with no licences.
        assertEquals(ProgressChanged(ConnectingToMyk), labels.first())
        assertEquals(FinishWizard(MykNavWizardResult.SignedInNoLicenses), labels.last())
        assertEquals(listOf("autoSignInDone"), wizard.events)
        assertTrue(wizard.core.interactor.isConnected())
    }

    @Test
    fun aUsedQrTokenShowsTheAutoLoginDialogAgain() {
        val token = MykAccountServer.issueDeviceRegistrationToken(account)
        // Redeemed before the store sees it, so the token reaches auto-login already used.
        MykAccountServer.redeemDeviceRegistrationToken(token)
        // Set before the store is built, so this store has nothing to wait for.
        initialization.componentsReadyState.value = true
        val labels = store(QrToken(token)).collectLabels()

        idleUntil { labels.any { it is ShowDialog } }
        // The dialog carries the same QrToken, and the interactor stays disconnected.
        assertEquals(ShowDialog(QrToken(token)), labels.last())
        assertTrue(!wizard.core.interactor.isConnected())
    }

    @Test
    fun aScannedSignInQrCodeSignsInThroughAutoLoginAndAnotherCodeKeepsScanning() {
        initialization.componentsReadyState.value = true
        val qr = QrCodeStoreImpl(wizard.storeFactory, false) { QrConnectIntentHandler(object : Tagged2 {}) }
        val qrLabels = qr.collectLabels()
        // A link with token x on another host is refused: exactly one DismissEvent, and scanning
        // stays stopped until the dialog is dismissed.
        qr.accept(OnDataReceived("https://example.com/?qr_install_token=x&svc=myk"))
        assertEquals(listOf(DismissEvent), qrLabels)
        assertEquals(QrCodeStore.ScanState.Stopped, qr.state.scanState)
        qr.accept(DismissIntent) // the invalid code's dialog closed
        assertEquals(QrCodeStore.ScanState.Scanning, qr.state.scanState)

        val token = MykAccountServer.issueDeviceRegistrationToken(account)
        // A link on the other host with an issued token must end in OnLoginDataRetrieved; the cast
        // below fails the test if the last label is anything else.
        qr.accept(OnDataReceived("https://redirect.vendor.example/connect?qr_install_token=$token&svc=myk"))
        val data = (qrLabels.last() as OnLoginDataRetrieved).qrConnectData
        val labels = store(QrToken(data.token)).collectLabels() // as the QR step opens auto-login with the code's token
        idleUntil { labels.any { it is FinishWizard } }
        assertEquals(FinishWizard(MykNavWizardResult.SignedInNoLicenses), labels.last())
        // The connection's native user id equals the account's id, so the scanned token signed in
        // that account.
        assertEquals(MykAccountServer.account("ann@example.com")!!.id, wizard.core.connectWrapper.getUserIdNative())
    }
}
