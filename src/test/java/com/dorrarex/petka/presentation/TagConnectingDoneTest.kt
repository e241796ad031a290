package com.dorrarex.petka.presentation

import android.app.Application
import app.core.KtagConnectingTracker
import app.core.OwnerContactInfo
import app.core.OwnerContactInfoInteractorImpl
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.presentation.shared.tag_connecting_done.TagConnectingDoneViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** After a tag is connected: the owner's contacts are asked for until they hold a name and a way to reach the owner. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TagConnectingDoneTest {
    private val app = ScreensTestApp()

    @Test
    fun contactsAreAskedForUntilFilled() = runBlocking {
        val done = app.viewModel { TagConnectingDoneViewModel(OwnerContactInfoInteractorImpl(app.owner), unused<KtagConnectingTracker>()) }
        assertFalse(done.state.value)

        app.owner.createOrUpdateOwnerContactInfo(OwnerContactInfo(name = "Anna"))
        app.awaitUntil { app.owner.readOwnerContactInfo() != null }
        assertFalse("a name alone is not enough", done.state.value)

        app.owner.createOrUpdateOwnerContactInfo(OwnerContactInfo(name = "Anna", telegramTag = "anna_cat"))
        app.awaitUntil { done.state.value }
        assertTrue(done.state.value)
    }
}
