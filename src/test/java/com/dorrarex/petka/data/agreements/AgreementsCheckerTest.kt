/*
 * Checks AgreementsChecker against the agreement info that CurrentAgreementsInfoRepositoryImpl
 * loads for the app. The accepted state is written straight into the preferences under the keys
 * AppPreferences2 reads. A fresh install counts every agreement as changed and allows no network
 * requests. Storing the current EULA and privacy policy info marks those two as unchanged and
 * allows network requests but not analytics. The older boolean flag allows both, yet still counts
 * every agreement as changed.
 */
package com.dorrarex.petka.data.agreements

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.core.AgreementsChecker
import app.core.AppPreferences2
import app.core.sharedPreferences
import com.dorrarex.petka.domain.agreements.Agreement
import com.dorrarex.petka.domain.agreements.AgreementsAllowance
import com.google.gson.Gson
import com.torvodor.data.application.ContextProviderImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The accepted agreements against the versions the app ships (assets agreement_*.info). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AgreementsCheckerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val prefs = AppPreferences2(app, Gson())
    /**
     * The repository reads through a context provider, which here gets the test application for
     * both of its fields.
     */
    private val current = CurrentAgreementsInfoRepositoryImpl(ContextProviderImpl().apply {
        application = app
        applicationContext = app
    })
    private val checker = AgreementsChecker(prefs, current)

    /**
     * Calls the static meetsAllowance with the map read from preferences at call time, so it
     * reflects writes made just before.
     */
    private fun allowed(allowance: AgreementsAllowance) =
        AgreementsChecker.meetsAllowance(prefs.getAcceptedAgreementsMap(), allowance)

    @Test
    fun freshInstallAcceptsNothingThenTheCurrentVersionsMatch() {
        runBlocking { current.initAgreementsInfo() }
        val eula = current.getAgreementInfo(Agreement.EULA_NON_GDPR)
        val text = app.resources.openRawResource(com.dorrarex.petka.R.raw.petka_license).readBytes()
        // The raw license resource's byte size and String hash must equal the EULA info's fileSize
        // and contentHashcode, tying the loaded info to that resource.
        assertEquals(text.size, eula.fileSize)
        assertEquals(String(text).hashCode(), eula.contentHashcode)
        assertTrue(Agreement.entries.all { checker.isAgreementChanged(it) })
        assertFalse(allowed(AgreementsAllowance.MVP_NETWORK_REQUESTS))

        val accepted = listOf(Agreement.EULA_NON_GDPR, Agreement.PRIVACY_POLICY).associateWith { current.getAgreementInfo(it) }
        // Stores the accepted map as JSON under the key the checker reads. commit writes it before
        // the checks that follow.
        prefs.preferences.sharedPreferences.edit().putString("ACCEPTED_AGREEMENTS_INFO", prefs.gson.toJson(accepted)).commit()
        assertFalse(checker.isAgreementChanged(Agreement.EULA_NON_GDPR))
        assertTrue(checker.isAgreementChanged(Agreement.INFORMATION_PROVISION))
        assertTrue(allowed(AgreementsAllowance.MVP_NETWORK_REQUESTS))
        assertFalse(allowed(AgreementsAllowance.PRODUCT_ANALYTICS_COLLECTION))
    }

    @Test
    fun theOlderAcceptanceFlagAllowsUseButAsksToAcceptAgain() {
        runBlocking { current.initAgreementsInfo() }
        // Only the older flag is set; no accepted map is stored.
        prefs.preferences.sharedPreferences.edit().putBoolean("IS_AGREEMENTS_ACCEPTED", true).commit()
        assertTrue(allowed(AgreementsAllowance.MVP_NETWORK_REQUESTS))
        assertTrue(allowed(AgreementsAllowance.PRODUCT_ANALYTICS_COLLECTION))
        assertTrue(Agreement.entries.all { checker.isAgreementChanged(it) })
    }
}
