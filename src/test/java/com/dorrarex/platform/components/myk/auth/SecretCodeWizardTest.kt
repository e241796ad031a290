/*
 * Signs in to an account that has a phone set as its second factor, which makes the sign-in store
 * ask for a secret code. It then drives a secret-code store on the same wizard: a wrong code sets
 * an error, and the code taken from the server's last text message finishes the wizard.
 */
package com.dorrarex.platform.components.myk.auth

import android.app.Application
import app.core.ConfirmCodeIntent
import app.core.FinishWizard
import app.core.LicenseSource
import app.core.MykUrlInteractor
import app.core.PortalRequest
import app.core.SecretCodeArgs
import app.core.ShowSecretCode
import app.core.SignInClicked
import com.dorrarex.platform.components.myk.auth.main.secretcode.model.SecretCodeError
import com.dorrarex.platform.components.myk.auth.main.secretcode.ui.SecretCodeExecutor
import com.dorrarex.platform.components.myk.auth.main.secretcode.ui.SecretCodeStoreImpl
import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.myk.MykAccountServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecretCodeWizardTest {

    @Test
    fun anAccountWithAPhoneSignsInWithTheTextedCode() {
        val wizard = Wizard()
        MykAccountServer.createAccount("bob@example.com", "Secret123", "DE", "de-DE")!!.secondFactorPhone = "+491701234567"
        // Reuses the sign-in store helper; the secret-code store below reads what this sign-in
        // leaves in the shared state holder.
        val signIn = SignInWizardTest().store(wizard)
        val signInLabels = signIn.collectLabels()
        signIn.accept(SignInClicked("bob@example.com", "Secret123"))
        idleUntil { ShowSecretCode in signInLabels }

        // Built only after ShowSecretCode, so its options come from the state the sign-in
        // produced.
        val store = SecretCodeStoreImpl(wizard.storeFactory, wizard.stateHolder, SecretCodeArgs(LicenseFilter.AnyLicense, false)) { args ->
            SecretCodeExecutor(wizard.browser, wizard.core.interactor, wizard.stateHolder,
                object : LicenseSource { override suspend fun requestCommercialLicenses(filter: LicenseFilter) = error("no licences asked for") },
                object : MykUrlInteractor { override suspend fun requestUrl(request: PortalRequest) = error("no links asked for") },
                wizard.analytics, args)
        }
        val labels = store.collectLabels()
        // The mask keeps the last four of the phone number's thirteen characters and stars the
        // other nine.
        assertEquals("*********4567", store.state.options.maskedNumber)
        assertEquals(6, store.state.options.secretCodeLength)

        // Six zeros match the code length but are rejected, giving SecretCodeIncorrect.
        store.accept(ConfirmCodeIntent("000000"))
        idleUntil { store.state.error == SecretCodeError.SecretCodeIncorrect }
        // The code is taken as the last six characters of the newest outbox message, matching the
        // length of 6 checked above.
        store.accept(ConfirmCodeIntent(MykAccountServer.outbox.last().text.takeLast(6)))
        idleUntil { labels.any { it is FinishWizard } }

        assertEquals(FinishWizard(MykNavWizardResult.SignedInNoLicenses), labels.last())
        assertEquals(listOf("signInViaEmailDone"), wizard.events)
    }
}
