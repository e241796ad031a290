package com.dorrarex.petka.presentation

import android.app.Application
import android.content.Intent
import app.core.AnalyticsApi
import app.core.AppPreferences2
import app.core.AuthParams
import app.core.MykAccountInfoInteractor
import app.core.OpenScreen
import app.core.OwnerContactInfo
import app.core.OwnerContactInfoInteractorImpl
import app.core.OwnerProfileAnalyticsInteractor
import app.core.OwnerProfileViewModel
import app.core.WebLinkHandler
import com.dorrarex.petka.domain.analytics.shared.ktag_connecting.KtagConnectingAnalyticsTracker
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.presentation.owner_profile.contact_info_creation.OwnerContactInfoCreationHostComponentScreenParams
import com.dorrarex.petka.presentation.owner_profile.view_contact_info.ViewOwnerContactInfoComponentScreenParams
import com.dorrarex.platform.components.myk.core.MykCore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.myk.MykAccountServer

/** The owner profile: the account's email, contacts (created, then viewed), the buy-a-tag and delete-account links, signing out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OwnerProfileTest {
    private val app = ScreensTestApp()
    private val core = MykCore()
    private val owner = OwnerContactInfoInteractorImpl(app.owner)

    private fun profile() = app.viewModel {
        OwnerProfileViewModel(
            owner, AppPreferences2(app.context, app.gson), unused<OwnerProfileAnalyticsInteractor>(), WebLinkHandler(app.context),
            KtagConnectingAnalyticsTracker(unused<AnalyticsApi>()), MykAccountInfoInteractor(core.accountInfo.store, core.interactor),
        )
    }

    private fun openedLink(): String = shadowOf(app.context as Application).nextStartedActivity!!.let {
        assertEquals(Intent.ACTION_VIEW, it.action)
        it.dataString!!
    }

    @Test
    fun profileActions() = runBlocking {
        MykAccountServer.createAccount("ann@example.com", "Secret123", "US", "en-US")
        core.interactor.signIn(AuthParams("Secret123"), "ann@example.com").getOrThrow()
        val profile = profile()
        app.awaitUntil { profile.accountInfo.value.email == "ann@example.com" }

        // No contacts yet: their creation opens, and the profile remembers they were seen.
        assertFalse(profile.contactInfoSeen.value)
        profile.onViewProfileClick()
        assertEquals(OpenScreen(OwnerContactInfoCreationHostComponentScreenParams, null), profile.eventChannel.tryReceive().getOrNull())
        assertTrue(profile.contactInfoSeen.value)
        owner.createOrUpdateOwnerContactInfo(OwnerContactInfo(name = "Anna", phoneNumber = "+79001234567"))
        profile.onViewProfileClick()
        assertEquals(OpenScreen(ViewOwnerContactInfoComponentScreenParams, null), profile.eventChannel.tryReceive().getOrNull())

        profile.onSellCardClick()
        assertTrue(openedLink().contains("target=ktag_purchase"))

        // The account card's sheet: delete account asks once more, then opens the account's page.
        profile.onMyKCardClick()
        assertTrue(profile.firstDialogState.value)
        profile.onDeleteAccountClick()
        assertFalse(profile.firstDialogState.value)
        assertTrue(profile.secondDialogState.value)
        profile.openDeleteAccountPage()
        assertFalse(profile.secondDialogState.value)
        assertTrue(openedLink().contains("kpctarget=DeleteAccount"))

        // Signing out leaves the account: the device is no longer connected and the email is gone.
        assertTrue(core.interactor.isConnected())
        profile.onMyKCardClick()
        profile.onSignOutClick()
        assertFalse(profile.firstDialogState.value)
        app.awaitUntil { !core.interactor.isConnected() && profile.accountInfo.value.email.isEmpty() }
    }
}
