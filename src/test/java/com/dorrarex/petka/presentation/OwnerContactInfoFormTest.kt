package com.dorrarex.petka.presentation

import android.app.Application
import app.core.CreateOrUpdateSuccess
import app.core.OwnerContactInfoInteractorImpl
import app.core.OwnerProfileAnalyticsInteractor
import com.dorrarex.petka.domain.analytics.owner_profile.OwnerContactInfoAnalyticsSource
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form.OwnerContactInfoCreateOrEditViewModelImpl
import localservers.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The owner's contact info form: creating the contacts (a short phone refused), then editing them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OwnerContactInfoFormTest {
    private val app = ScreensTestApp()
    private val interactor = OwnerContactInfoInteractorImpl(app.owner)

    private fun form(creation: Boolean) = app.viewModel {
        OwnerContactInfoCreateOrEditViewModelImpl(
            OwnerContactInfoAnalyticsSource.OWNER_PROFILE, creation, interactor, unused<OwnerProfileAnalyticsInteractor>(), app.pets,
        )
    }

    @Test
    fun createThenEditTheContacts() {
        val creation = form(creation = true)
        creation.onChangeOwnerName("Anna")
        creation.onChangeMobilePhoneNumber("90012")
        creation.save()
        assertFalse("a short phone is refused", creation.isMobilePhoneNumberValid.value)
        assertNull(LocalServers.pets.user)

        creation.onChangeMobilePhoneNumber("9001234567")
        creation.onChangeTelegramTag(" anna_cat ")
        creation.save()
        app.awaitUntil { creation.isSavedSuccessfully.value }
        assertEquals(CreateOrUpdateSuccess, creation.saveResult.value)
        assertEquals("+79001234567" to "anna_cat", interactor.readOwnerContactInfo()!!.let { it.phoneNumber to it.telegramTag })
        assertTrue(LocalServers.pets.user.toString().contains("+79001234567"))

        val edit = form(creation = false)
        assertEquals("9001234567", edit.mobilePhoneNumber.value)
        edit.onChangeWhatsAppPhoneNumber("9007654321")
        app.awaitUntil { edit.isOwnerContactInfoChanged.value }
        edit.save()
        app.awaitUntil { edit.isSavedSuccessfully.value }
        assertEquals("+79007654321", interactor.readOwnerContactInfo()!!.whatsAppNumber)
        assertEquals("Anna", interactor.readOwnerContactInfo()!!.name)
    }
}
