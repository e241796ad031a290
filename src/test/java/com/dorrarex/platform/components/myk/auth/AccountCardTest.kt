package com.dorrarex.platform.components.myk.auth

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.core.AccountClicked
import app.core.AuthParams
import app.core.DeleteAccountClicked
import app.core.MykAccountInfoInteractor
import app.core.MykCardState
import app.core.MykCoreConfig
import com.dorrarex.petka.data.myk.MykNetworkConfig
import app.core.NetworkListenerDispatcher
import app.core.NetworkServiceGateway
import app.core.OpenAccountLabel
import app.core.OpenUrlLabel
import app.core.ShowActions
import app.core.mykCardStore
import com.dorrarex.platform.components.myk.auth.cards.myk.ui.MykCardBootstrapper
import com.dorrarex.platform.components.myk.auth.cards.myk.ui.MykCardExecutor
import com.dorrarex.platform.components.myk.core.domain.url.DefaultMykUrlInteractor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.myk.MykAccountServer

/** The account card: who is signed in, and the account's menu (its portal pages). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountCardTest {
    private val wizard = Wizard()
    private val core = wizard.core
    private val context = ApplicationProvider.getApplicationContext<Application>()

    private fun card() = wizard.storeFactory.mykCardStore(
        MykCardBootstrapper(core.interactor, MykAccountInfoInteractor(core.accountInfo.store, core.interactor)),
    ) {
        MykCardExecutor(DefaultMykUrlInteractor(core.configuration, MykCoreConfig(context.filesDir, "en", MykNetworkConfig().serverEndpoints), null,
            NetworkServiceGateway(NetworkListenerDispatcher(context, emptySet())), core.repository, core.connect))
    }

    @Test
    fun theCardShowsTheSignedInAccountAndItsMenuOpensTheDeletionPage() {
        MykAccountServer.createAccount("ann@example.com", "Secret123", "US", "en-US")
        runBlocking { core.interactor.signIn(AuthParams("Secret123"), "ann@example.com") }
        val card = card()
        val labels = card.collectLabels()
        idleUntil { card.state.isConnected && card.state.email.isNotEmpty() }
        assertEquals(MykCardState(isConnected = true, email = "ann@example.com"), card.state)

        card.accept(ShowActions)
        card.accept(AccountClicked)
        assertEquals(listOf(OpenAccountLabel), labels)
        assertFalse(card.state.isActionsVisible)

        card.accept(DeleteAccountClicked)
        idleUntil { labels.size == 2 }
        assertEquals("DeleteAccount", Uri.parse((labels.last() as OpenUrlLabel).url).getQueryParameter("kpctarget"))
    }
}
