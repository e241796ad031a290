package com.dorrarex.petka.presentation.public_profile

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.core.AnalyticsApi
import app.core.AnalyticsEvent
import app.core.AnalyticsProperty
import app.core.LostModeInteractor
import app.core.LostTagApi
import app.core.NavigationBuilder
import app.core.NavigationRegistrar
import app.core.NestedTripleCreator
import app.core.OwnerContactInfo
import app.core.PetAlreadyFoundScreenFactory
import app.core.PetSaveSuccess
import app.core.ProviderTriple
import app.core.PublicProfilePetData
import app.core.ScreenFactory3
import app.core.ServerConfig
import app.core.SuccessLostPetResult
import app.core.TagOwnerContactsComponentFactory
import app.core.TripleCreator
import app.core.UncreatedPetData
import app.core.ViewPublicProfileLoaderScreenFactory
import app.core.ViewPublicProfileNavigationHost
import app.core.ViewPublicProfilePetScreenParams
import app.core.ViewPublicProfileRootParams
import app.core.ViewPublicProfileScreenFactory
import com.dorrarex.petka.data.lost_mode.LostModeNetworkDataSourceImpl
import com.dorrarex.petka.domain.analytics.public_profile.PublicProfileAnalyticsInteractorImpl
import com.dorrarex.petka.presentation.ScreensHost
import com.dorrarex.petka.presentation.ScreensTestApp
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationCenterComponentScreenParams
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.pet_already_found.PetAlreadyFoundComponentScreenParams
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loader.ViewPublicProfileLoaderComponentScreenParams
import com.torvodor.data.application.ContextProviderImpl
import kotlinx.coroutines.runBlocking
import localservers.LocalServers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.drabeno.core.navigation.screen.BaseScreen

/** A lost pet's public profile: the loader, the card from the servers, calling its owner, an explanation; a pet already found. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PublicProfileTest {
    private val app = ScreensTestApp()
    private val events = ArrayList<String>()
    private val analytics = PublicProfileAnalyticsInteractorImpl(object : AnalyticsApi {
        override fun trackEvent(event: AnalyticsEvent, params: Bundle?) { events += event.getName() }
        override fun setProperty(property: AnalyticsProperty, value: String) {}
    })
    private val contexts = ContextProviderImpl().apply { application = app.context as Application; applicationContext = app.context }

    /** The screens as the public profile's registrar joins them, the notification center a plain text. */
    private val registrar = object : NavigationRegistrar {
        override fun NavigationBuilder.register() {
            val viewModels = TripleCreator(ProviderTriple({ unused<LostModeInteractor>() }, { app.pets }, { analytics }))
            val cards = NestedTripleCreator(ProviderTriple({ viewModels }, { TagOwnerContactsComponentFactory(app.context) }, { contexts }))
            registerScreen(ViewPublicProfileRootParams::class, ViewPublicProfileScreenFactory(cards, analytics), ViewPublicProfileRootParams.serializer(), null, null) {
                registerNavigationHost(ViewPublicProfileNavigationHost.INSTANCE, setOf(ViewPublicProfileLoaderComponentScreenParams::class, ViewPublicProfilePetScreenParams::class))
            }
            registerScreen(ViewPublicProfileLoaderComponentScreenParams::class, ViewPublicProfileLoaderScreenFactory(), ViewPublicProfileLoaderComponentScreenParams.serializer(), null, null)
            registerScreen(ViewPublicProfilePetScreenParams::class, null, ViewPublicProfilePetScreenParams.serializer(), null, null)
            registerScreen(PetAlreadyFoundComponentScreenParams::class, PetAlreadyFoundScreenFactory(analytics), PetAlreadyFoundComponentScreenParams.serializer(), null, null)
            registerScreen(NotificationCenterComponentScreenParams::class, ScreenFactory3 { context, _, _ ->
                object : BaseScreen(context) { @Composable override fun Render(modifier: Modifier) { Text("notification center") } }
            }, NotificationCenterComponentScreenParams.serializer(), null, null)
        }
    }
    private val screens = ScreensHost(
        setOf(ViewPublicProfileRootParams::class, PetAlreadyFoundComponentScreenParams::class, NotificationCenterComponentScreenParams::class),
        setOf(registrar),
    )

    @get:Rule val rules = screens.rules

    /** The card of a lost pet with tag 42, as the servers give it to whoever heard the tag. */
    private fun lostPetCard(): PublicProfilePetData = runBlocking {
        val pet = (app.pets.createOrUpdatePet(UncreatedPetData(name = "Rex", awardNotice = "A cake", chip = "643")) as PetSaveSuccess).pet
        app.owner.createOrUpdateOwnerContactInfo(OwnerContactInfo(name = "Please call me", phoneNumber = "+100200"))
        app.awaitUntil { LocalServers.pets.user != null }
        LocalServers.pets.pets[pet.id]!!.apply { addProperty("k-tag-id", 42L); addProperty("lost", true) }
        val retrofit = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(app.gson)).client(app.http).baseUrl(ServerConfig().apiBaseUrl).build()
        val card = LostModeNetworkDataSourceImpl(retrofit.create(LostTagApi::class.java), unused(), app.dispatchers, app.networkConfig).fetchLostPetData(42L)
        PublicProfilePetData((card as SuccessLostPetResult).lostPetData, "C0:FF:EE:00:00:42")
    }

    @Test
    fun cardCallsTheOwnerAndExplainsTheReward() {
        screens.show(ViewPublicProfileRootParams(lostPetCard()))
        val compose = screens.compose
        listOf("Rex", "Lost", "Please call me", "A cake").forEach { compose.onNodeWithText(it).assertExists() }

        compose.onNodeWithText("Call").performScrollTo().performClick()
        val call = shadowOf(app.context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:+100200", call.dataString)

        compose.onNodeWithText("Chip number").assertExists()
        compose.onNodeWithText("Reward").performScrollTo().performClick()
        compose.onNodeWithText("The owner offers a reward to whoever finds the pet.").assertExists()
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("The owner offers a reward to whoever finds the pet.").assertDoesNotExist()
        assertEquals(listOf("lost_pet_contact_tap", "lost_pet_reward_info_tap"), events)
    }

    @Test
    fun withoutTheCardTheLoaderShows() {
        screens.show(ViewPublicProfileRootParams(null))
        screens.compose.onNodeWithTag("Common_backButton").assertExists()
    }

    @Test
    fun alreadyFoundLeadsToTheNotificationCenter() {
        screens.show(PetAlreadyFoundComponentScreenParams)
        screens.compose.onNodeWithText("This pet is already found").assertExists()
        screens.compose.onNodeWithText("OK").performClick()
        screens.compose.onNodeWithText("notification center").assertExists()
        assertEquals(listOf("lost_pet_already_found_screen_shown"), events)
    }
}
