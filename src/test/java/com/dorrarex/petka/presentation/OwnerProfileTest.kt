/*
 * Drives the owner profile screen end to end in Robolectric. A ScreensHost accepts the profile,
 * contact-creation and contact-view params, and the profile's and shared registrars register them.
 * Every screen factory builds its view model over one ScreensTestApp data layer and one MykCore.
 * Each test seeds state first: an account on MykAccountServer signed in through core.interactor,
 * and contact info saved through owner. It then shows the profile and clicks through it. It checks
 * the drawn text, the links that reach the shadow application as started activities, and the
 * connection state reported by core.interactor.
 */
package com.dorrarex.petka.presentation

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.core.AnalyticsApi
import app.core.AppPreferences2
import app.core.AuthParams
import app.core.ContactInfoScreenFactory
import app.core.EditContactInfoScreenFactory
import app.core.MykAccountInfoInteractor
import app.core.OwnerContactInfo
import app.core.OwnerContactInfoCreateOrEditViewModelFactory
import app.core.OwnerContactInfoCreationFactory
import app.core.OwnerContactInfoInteractorImpl
import app.core.OwnerPetsViewModel
import app.core.OwnerProfileAnalyticsInteractor
import app.core.OwnerProfileScreenFactory
import app.core.OwnerProfileViewModel
import app.core.ViewContactInfoScreenFactory
import app.core.WebLinkHandler
import com.dorrarex.petka.domain.analytics.shared.ktag_connecting.KtagConnectingAnalyticsTracker
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.presentation.owner_profile.contact_info_creation.OwnerContactInfoCreationHostComponentScreenParams
import com.dorrarex.petka.presentation.owner_profile.navigation.OwnerProfileNavigationRegistrar
import com.dorrarex.petka.presentation.owner_profile.profile.OwnerProfileComponentScreenParams
import com.dorrarex.petka.presentation.owner_profile.view_contact_info.ViewOwnerContactInfoComponentScreenParams
import com.dorrarex.petka.presentation.shared.navigation_registrar.SharedComponentsNavigationRegistrar
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.OwnerContactInfoCreateOrEditViewModelImpl
import com.dorrarex.platform.components.myk.core.MykCore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.myk.MykAccountServer

/** The owner profile screen: the account's email, the contacts, the buy-a-tag and delete-account links, signing out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OwnerProfileTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets its own data layer, with
     * the local servers reset by ScreensTestApp's init.
     */
    private val app = ScreensTestApp()
    /**
     * One instance serves two roles: its store and interactor feed the profile's view model, and
     * the tests sign in and check isConnected through the same interactor.
     */
    private val core = MykCore()
    /**
     * Contacts seeded through this interactor are what the screens show, because every view model
     * here is given this same instance.
     */
    private val owner = OwnerContactInfoInteractorImpl(app.owner)
    /**
     * A proxy whose calls return false for boolean results and null otherwise, so analytics calls
     * from the view models have no effect.
     */
    private val analytics = unused<OwnerProfileAnalyticsInteractor>()
    /**
     * Builds a create-or-edit form view model for each (source, creation) pair. Both the
     * edit-contacts screen and the shared creation factory take this one factory, so both forms
     * write through owner.
     */
    private val forms = OwnerContactInfoCreateOrEditViewModelFactory { source, creation -> OwnerContactInfoCreateOrEditViewModelImpl(source, creation, owner, analytics, app.pets) }

    /**
     * The four factories serve the profile, the contacts, the contacts' view and the contacts'
     * edit form, in the order the registrar takes them.
     */
    private val registrar = OwnerProfileNavigationRegistrar(
        OwnerProfileScreenFactory {
            // Runs each time the profile screen is created. The preferences and the web link
            // handler use the test application's context, which is why links they open can be read
            // back by openedLink.
            OwnerProfileViewModel(
                owner, AppPreferences2(app.context, app.gson), analytics, WebLinkHandler(app.context),
                KtagConnectingAnalyticsTracker(unused<AnalyticsApi>()), MykAccountInfoInteractor(core.accountInfo.store, core.interactor),
            )
        },
        ContactInfoScreenFactory(),
        ViewContactInfoScreenFactory { OwnerPetsViewModel(owner, analytics, app.pets) },
        EditContactInfoScreenFactory(forms),
    )
    /**
     * Only the three listed params classes may be placed in the root stack. The shared registrar's
     * first factory throws "not opened", so reaching that screen fails the test.
     */
    private val screens = ScreensHost(
        setOf(OwnerProfileComponentScreenParams::class, OwnerContactInfoCreationHostComponentScreenParams::class, ViewOwnerContactInfoComponentScreenParams::class),
        setOf(registrar, SharedComponentsNavigationRegistrar({ _, _, _ -> error("not opened") }, OwnerContactInfoCreationFactory(forms))),
    )

    /**
     * The rule chain registers the compose activity with the package manager before the compose
     * rule launches it.
     */
    @get:Rule val rules = screens.rules

    /**
     * Pops the next activity started on the application context and fails if there is none or if
     * its action is not ACTION_VIEW. Each call consumes one intent, so each link click pairs with
     * one call.
     */
    private fun openedLink(): String = shadowOf(app.context as Application).nextStartedActivity!!.let {
        assertEquals(Intent.ACTION_VIEW, it.action)
        it.dataString!!
    }

    /**
     * Polls for up to 10 000 ms until the presence of text equals shown. For example, shown =
     * false returns once the text has left the tree after a back press or sign-out.
     */
    private fun awaitText(text: String, shown: Boolean = true) = screens.compose.waitUntil(10_000) {
        screens.compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == shown
    }

    @Test
    fun profileActions() {
        // The account exists only on the local account server; the sign-in below must use the same
        // email and password.
        MykAccountServer.createAccount("ann@example.com", "Secret123", "US", "en-US")
        runBlocking {
            // getOrThrow turns a failed sign-in into a test failure at this point rather than a
            // missing email on screen later.
            core.interactor.signIn(AuthParams("Secret123"), "ann@example.com").getOrThrow()
            owner.createOrUpdateOwnerContactInfo(OwnerContactInfo(name = "Anna", phoneNumber = "+79001234567"))
        }
        // The email is drawn only after the view model has loaded the account info, hence the wait
        // before the screenshot.
        screens.show(OwnerProfileComponentScreenParams)
        val compose = screens.compose
        awaitText("ann@example.com")
        screens.png("owner-profile")

        compose.onNodeWithText("Buy a tag").performClick()
        // Only the target parameter is checked, so the rest of the link may change without
        // breaking the test.
        assertTrue(openedLink().contains("target=ktag_purchase"))

        // The contacts were not seen yet: the row is marked until they are opened.
        compose.onNodeWithTag("OwnerProfile_unseenIndicator", useUnmergedTree = true).assertExists()
        // Opening the contacts is the step that should clear the unseen mark checked after
        // returning.
        compose.onNodeWithText("My contact information").performClick()
        awaitText("Anna")
        // onLast clicks the last matching back button when more than one is in the tree.
        compose.onAllNodesWithTag("Common_backButton").onLast().performClick()
        // Waiting for the name to disappear ensures the profile is shown again before the
        // indicator is checked.
        awaitText("Anna", shown = false)
        // The indicator is looked up in the unmerged tree, as above, so it is found even inside a
        // merged row.
        assertTrue(compose.onAllNodesWithTag("OwnerProfile_unseenIndicator", useUnmergedTree = true).fetchSemanticsNodes().isEmpty())

        // The account card's sheet: delete account asks once more, then opens the account's page.
        compose.onNodeWithTag("MyKCard_kebabMenu").performClick()
        // The menu item only opens a confirmation; no link is started until the confirm button
        // below is clicked.
        compose.onNodeWithText("Delete account").performClick()
        awaitText("Delete your account?")
        screens.png("owner-profile-delete-account")
        compose.onNodeWithText("Go to account deletion").performClick()
        // This is the second openedLink call, so it reads the intent from the deletion button, not
        // the earlier purchase link.
        assertTrue(openedLink().contains("kpctarget=DeleteAccount"))

        // Signing out leaves the account: the device is no longer connected and the email is gone.
        assertTrue(core.interactor.isConnected())
        compose.onNodeWithTag("MyKCard_kebabMenu").performClick()
        compose.onNodeWithText("Sign out").performClick()
        // The email leaving the screen marks when the sign-out has reached the profile, after
        // which the interactor is checked.
        awaitText("ann@example.com", shown = false)
        assertFalse(core.interactor.isConnected())
    }

    /** The contacts' view opened from the profile leads to their form, and back from it returns to the view. */
    @Test
    fun editTheContactsFromTheirView() {
        // Only contact info is seeded; no account is signed in for this test.
        runBlocking { owner.createOrUpdateOwnerContactInfo(OwnerContactInfo(name = "Anna", phoneNumber = "+79001234567")) }
        screens.show(OwnerProfileComponentScreenParams)
        val compose = screens.compose
        compose.onNodeWithText("My contact information").performClick()
        awaitText("Anna")
        // The view's dropdown menu holds the Edit action that opens the form.
        compose.onNodeWithTag("Common_dropDownMenuButton").performClick()
        compose.onNodeWithText("Edit").performClick()
        // The Save button appearing marks that the edit form is open.
        awaitText("Save")
        compose.onAllNodesWithTag("Common_backButton").onLast().performClick()
        // Save disappearing shows the form has closed.
        awaitText("Save", shown = false)
        // The dropdown being present again proves that back returned to the contacts' view and not
        // to the profile.
        compose.onNodeWithTag("Common_dropDownMenuButton").assertExists()
    }
}
