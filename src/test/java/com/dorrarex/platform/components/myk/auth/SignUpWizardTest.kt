/*
 * Drives sign-up from the email form to the image captcha, then on to the finish or back out. It
 * also checks which region a sign-up opened without one picks from the device locale.
 * signUpToTheCaptcha submits the form and waits for ShowImageCaptcha before building the captcha
 * store. That store reads the bitmap the sign-up left in the shared state holder. Captcha answers
 * are read from the only native session.
 */
package com.dorrarex.platform.components.myk.auth

import android.app.Application
import app.core.BackNavigation
import app.core.CaptchaArgs
import app.core.ConfirmCaptcha
import app.core.FinishWizard
import app.core.FinishWizardAction
import app.core.Region2
import app.core.RegionResolver
import app.core.ShowImageCaptcha
import app.core.SignUpArgs
import app.core.SubmitSignUpIntent
import com.dorrarex.platform.components.myk.auth.main.captcha.component.CaptchaBackReason
import com.dorrarex.platform.components.myk.auth.main.captcha.model.CaptchaError
import com.dorrarex.platform.components.myk.auth.main.captcha.ui.CaptchaExecutor
import com.dorrarex.platform.components.myk.auth.main.captcha.ui.CaptchaStoreImpl
import com.dorrarex.platform.components.myk.auth.main.signup.ui.MykSignUpExecutor
import com.dorrarex.platform.components.myk.auth.main.signup.ui.MykSignUpStoreImpl
import com.dorrarex.platform.components.myk.auth.models.AgreementPurpose
import com.dorrarex.platform.components.myk.auth.models.MykNavWizardResult
import com.dorrarex.platform.components.myk.core.domain.models.LicenseFilter
import androidx.test.core.app.ApplicationProvider
import app.core.LicenseSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.myk.MykAccountServer
import standin.nativeapp.NativeStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignUpWizardTest {

    /**
     * The preselected region; its country code US is what the kept account must carry.
     */
    private val region = Region2("English", "United States", "en", "en-US", "US")
    /**
     * Throws on any licence request, so reaching one fails the test.
     */
    private val noLicences = object : LicenseSource { override suspend fun requestCommercialLicenses(filter: LicenseFilter) = error("no licences asked for") }

    private fun signUpStore(wizard: Wizard, preselected: Region2? = region) = MykSignUpStoreImpl(wizard.storeFactory, wizard.stateHolder, wizard.agreements, { args ->
        MykSignUpExecutor(wizard.core.interactor, wizard.agreements, wizard.stateHolder, wizard.core.regions,
            RegionResolver(ApplicationProvider.getApplicationContext()), wizard.analytics, args)
    }, SignUpArgs(preselected, AgreementPurpose.Main, LicenseFilter.AnyLicense, false))

    private fun captchaStore(wizard: Wizard) = CaptchaStoreImpl(wizard.storeFactory, wizard.stateHolder, CaptchaArgs(LicenseFilter.AnyLicense, false, false), { args ->
        CaptchaExecutor(wizard.core.interactor, wizard.stateHolder, noLicences, wizard.analytics, args)
    }, wizard.core.interactor)

    /**
     * single() fails unless exactly one session exists, and !! fails if that session holds no
     * captcha.
     */
    private fun captchaAnswer() = NativeStandIn.sessions.values.single().captcha!!.answer

    /** Submits the sign-up of [email]; the servers ask for the image captcha, whose step opens with it. */
    private fun signUpToTheCaptcha(wizard: Wizard, email: String): Pair<CaptchaStoreImpl, List<Any>> {
        val signUp = signUpStore(wizard)
        val signUpLabels = signUp.collectLabels()
        signUp.accept(SubmitSignUpIntent(email, region, false))
        idleUntil { ShowImageCaptcha in signUpLabels }
        // The bitmap is in the state holder before the captcha store that shows it is built.
        assertNotNull(wizard.stateHolder.captchaBitmap)
        val captcha = captchaStore(wizard)
        idleUntil { captcha.state.bitmap != null }
        // The sign-up's label list is returned so a test can still check what the sign-up step
        // emitted.
        return captcha to signUpLabels
    }

    @Test
    fun signUpSolvesTheImageCaptchaAndKeepsTheAccount() {
        val wizard = Wizard()
        val (captcha, signUpLabels) = signUpToTheCaptcha(wizard, "carl@example.com")
        val labels = captcha.collectLabels()
        // WRONG gives CodeIncorrect and leaves the step open for the right answer below.
        captcha.accept(ConfirmCaptcha("WRONG"))
        idleUntil { captcha.state.error == CaptchaError.CodeIncorrect }
        captcha.accept(ConfirmCaptcha(captchaAnswer()))
        idleUntil { labels.any { it is FinishWizard } }

        assertEquals(FinishWizard(MykNavWizardResult.SignedInNoLicenses), labels.last())
        val account = MykAccountServer.account("carl@example.com")!!
        // The account keeps the country of the region the form was submitted with.
        assertEquals("US", account.countryCode)
        assertEquals(listOf("signUpViaEmailDone"), wizard.events)
        // The finish came only through the captcha step; the sign-up store itself emitted no
        // FinishWizardAction.
        assertTrue(signUpLabels.none { it is FinishWizardAction })
    }

    /** The sign-up opened with no region: it chooses the region of the phone's language and country. */
    private fun regionChosenForThePhone(): Region2 {
        // A fresh wizard with no preselected region, so the store has to pick one itself.
        val signUp = signUpStore(Wizard(), preselected = null)
        idleUntil { signUp.state.selectedRegion != null }
        return signUp.state.selectedRegion!!
    }

    @Test
    @Config(qualifiers = "es-rUS")
    fun aPhoneInUsSpanishGetsTheUsRegionInSpanish() {
        assertEquals("es-US", regionChosenForThePhone().locale)
    }

    @Test
    @Config(qualifiers = "sr-rRS")
    fun aPhoneInSerbianGetsSerbia() {
        assertEquals("RS", regionChosenForThePhone().countryCode)
    }

    @Test
    fun aTakenEmailGoesBackFromTheCaptcha() {
        val wizard = Wizard()
        // The email is already taken before sign-up starts, yet the form still reaches the
        // captcha.
        MykAccountServer.createAccount("ann@example.com", "Secret123", "US", "en-US")
        val (captcha, _) = signUpToTheCaptcha(wizard, "ann@example.com")
        val labels = captcha.collectLabels()
        captcha.accept(ConfirmCaptcha(captchaAnswer()))
        idleUntil { labels.any { it is BackNavigation } }
        // A correct answer for a taken email sends the wizard back with EmailAlreadyExists instead
        // of finishing.
        assertEquals(BackNavigation(CaptchaBackReason.EmailAlreadyExists), labels.last())
    }
}
