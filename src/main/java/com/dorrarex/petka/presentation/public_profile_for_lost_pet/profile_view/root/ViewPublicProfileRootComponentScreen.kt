/*
 * Root screen for a lost pet's public profile. A registered factory serves navigation to
 * ViewPublicProfilePetScreenParams by building ViewPublicProfileComponentScreen, and childSlot
 * hosts that child under ViewPublicProfileNavigationHost. Render keeps a coroutine scope and a
 * sheet state, collects isSheetVisible, runs RenderDismissEffect with them, and draws
 * ViewPublicProfileRootContent around childSlot. Both the loaded child and the root content get a
 * MapForwardHandler for this screen as their dismiss route.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.core.AnalyticsInteractor
import app.core.ContextProvider
import app.core.NavigatorContextDelegate
import app.core.ScreenFactory3
import app.core.ScreenIntents
import app.core.TagOwnerContactsComponentFactory
import app.core.TripleCreator
import app.core.ViewPublicProfileComponentScreenFactory
import app.core.ViewPublicProfileNavigationHost
import app.core.ViewPublicProfilePetScreenParams
import app.core.ViewPublicProfileRootParams
import com.dorrarex.petka.presentation.components.bottom_sheet.rememberPetKaBottomSheetState
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded.ViewPublicProfileComponentScreen
import kotlinx.coroutines.flow.MutableStateFlow
import ru.drabeno.core.navigation.host.childNavigationSlot
import ru.drabeno.core.navigation.screen.BaseScreen

class ViewPublicProfileRootComponentScreen(
    params: ViewPublicProfileRootParams,
    context: NavigatorContextDelegate,
    viewPublicProfileComponentScreenFactory: ViewPublicProfileComponentScreenFactory,
    val analyticsInteractor: AnalyticsInteractor
) : BaseScreen(context) {
    /**
     * Starts false. Render passes its value as the key of a coroutine effect together with the sheet
     * state.
     */
    val isSheetVisible = MutableStateFlow(false)

    /**
     * Kotlin runs this block before the childSlot initializer below, so the factory is registered
     * before the slot is created.
     */
    init {
        // Parameters are cast to ViewPublicProfilePetScreenParams, so a factory call with any
        // other type throws ClassCastException.
        navigator.registerScreenFactory(
            ViewPublicProfilePetScreenParams::class,
            ScreenFactory3 { screenContext, screenParams, screenIntents ->
                createLoadedComponent(viewPublicProfileComponentScreenFactory, this, screenContext, screenParams as ViewPublicProfilePetScreenParams, screenIntents)
            }
        )
    }

    val childSlot = childNavigationSlot(
        ViewPublicProfileNavigationHost.INSTANCE,
        ChildSlotFactory(params),
    )

    companion object {
        // Each call builds a new MapForwardHandler for the root and takes the three dependencies
        // from the factory's providers in order; a provider returning the wrong type fails its
        // cast.
        fun createLoadedComponent(
            viewPublicProfileComponentScreenFactory: ViewPublicProfileComponentScreenFactory,
            rootScreen: ViewPublicProfileRootComponentScreen,
            screenContext: NavigatorContextDelegate,
            screenParams: ViewPublicProfilePetScreenParams,
            screenIntents: ScreenIntents
        ): ViewPublicProfileComponentScreen {
            val dismissAction = MapForwardHandler(rootScreen)
            val providers = viewPublicProfileComponentScreenFactory.dependencies
            val interactor = providers.firstProvider.get() as TripleCreator
            val paramsFactory = providers.secondProvider.get() as TagOwnerContactsComponentFactory
            val contextProvider = providers.thirdProvider.get() as ContextProvider
            return ViewPublicProfileComponentScreen(
                screenContext,
                screenParams,
                dismissAction,
                interactor,
                paramsFactory,
                contextProvider
            )
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        val coroutineScope = rememberCoroutineScope()

        // The sheet state and the collected visibility both feed RenderDismissEffect, and
        // collectAsState makes a change of isSheetVisible recompose Render.
        val sheetState = rememberPetKaBottomSheetState()

        val sheetVisibleState = isSheetVisible.collectAsState()

        // The sheet is hidden and the profile closed once the map is asked for.
        RenderDismissEffect(this, sheetState, coroutineScope, sheetVisibleState)

        // Draws the sheet content with the caller's modifier; changed and defaultBits are not
        // passed here.
        ViewPublicProfileRootContent(
            modifier = modifier,
            childSlot = childSlot,
            sheetState = sheetState,
            onDismissRequest = MapForwardHandler(this),
        )
    }
}
