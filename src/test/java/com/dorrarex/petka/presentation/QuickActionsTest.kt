package com.dorrarex.petka.presentation

import android.app.Application
import app.core.KtagsProximityObserver
import app.core.LocationInfoInteractor
import app.core.PetSaveSuccess
import app.core.SoundData
import app.core.SoundPlayingInteractor
import app.core.UncreatedPetData
import com.dorrarex.petka.domain.analytics.main_screen.MainScreenAnalyticsInteractor
import com.dorrarex.petka.domain.selected_pet.SelectedPetInteractorImpl
import com.dorrarex.petka.domain.sound_playing.SoundPlayingSource
import com.dorrarex.petka.presentation.ScreensTestApp.Companion.unused
import com.dorrarex.petka.presentation.main_screen.quick_actions.PetsQuickActionsRootViewModel
import com.dorrarex.petka.presentation.main_screen.quick_actions.QuickActionsState
import com.dorrarex.platform.components.bletags.localsearch.api.domain.SoundDataUnavailable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The main screen's quick actions list the user's pets, the first one selected; selecting another pet marks it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuickActionsTest {
    private val app = ScreensTestApp()

    /** The tags' sound (SoundPlayingInteractorImpl is the tags part's): no tag is near. */
    private val farTags = object : SoundPlayingInteractor {
        override fun observeKtagState(ktagId: Long) = MutableStateFlow<SoundData>(SoundDataUnavailable)
        override fun toggleSound(ktagId: Long, source: SoundPlayingSource) = error("no tag is near")
        override val isSoundPlaying = flowOf(false)
    }

    @Test
    fun petsListedThenAnotherSelected() = runBlocking {
        val rex = (app.pets.createOrUpdatePet(UncreatedPetData(name = "Rex")) as PetSaveSuccess).pet
        val tom = (app.pets.createOrUpdatePet(UncreatedPetData(name = "Tom")) as PetSaveSuccess).pet
        val selected = SelectedPetInteractorImpl(app.scope, app.pets, app.ktags, unused<KtagsProximityObserver>())
        val quickActions = app.viewModel {
            PetsQuickActionsRootViewModel(app.pets, unused<MainScreenAnalyticsInteractor>(), selected, farTags, unused<LocationInfoInteractor>())
        }
        fun shown() = (quickActions.state.value as? QuickActionsState.Data)?.petsList?.map { it.petData.name to it.isSelected }

        app.awaitUntil { shown()?.size == 2 && shown()!!.any { it.second } }
        // The pets come in the database's order (by their server ids); the first listed is selected.
        val (first, other) = if (shown()!![0].first == "Rex") rex to tom else tom to rex
        assertEquals(listOf(first.name to true, other.name to false), shown())
        assertEquals(first.id, quickActions.selectedPetFlow.value?.id)

        selected.selectedPetState.value = other.id
        app.awaitUntil { shown() == listOf(first.name to false, other.name to true) }
        assertEquals(other.id, quickActions.selectedPetFlow.value?.id)
    }
}
