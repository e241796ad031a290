package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.core.MapComponentFactory
import app.core.NavigatorContextDelegate
import app.core.PublicProfileForLostPetMainNavigationHost
import app.core.PublicProfileForLostPetQuickActionsComponentFactory
import app.core.PublicProfileMapViewModelFactory
import app.core.ScreenHostActivity
import app.core.ScreenIntents
import app.core.childContext
import app.core.currentValue
import app.core.findComponentActivity
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.dorrarex.petka.presentation.components.navigationBarPadding
import com.dorrarex.petka.presentation.main_screen.atoms.error_dialog.FullScreenErrorDialogByType
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.quick_actions.PublicProfileForLostPetQuickActionsComponent
import javax.inject.Provider
import kotlinx.coroutines.launch
import ru.drabeno.core.navigation.host.b

class PublicProfileForLostPetMainComponent(
    viewModelProvider: Provider<PublicProfileForLostPetMainViewModel>,
    private val publicProfileForLostPetQuickActionsComponentFactory: PublicProfileForLostPetQuickActionsComponentFactory,
    mapComponentFactory: MapComponentFactory,
    mapViewModelFactory: PublicProfileMapViewModelFactory,
    intents: ScreenIntents,
    context: NavigatorContextDelegate
) : ru.drabeno.core.navigation.screen.a(context) {
    lateinit var quickActionsComponent: PublicProfileForLostPetQuickActionsComponent

    private val viewModel: PublicProfileForLostPetMainViewModel = o { viewModelProvider.get() }

    private val childSlot = b(PublicProfileForLostPetMainNavigationHost, { null }, null, true)

    init {
        // Processes the intent that is current at creation, then every later emission from the
        // flow.
        viewModel.processIntent(intents.flow.currentValue())
        b.launch {
            intents.flow.collect { viewModel.processIntent(it) }
        }

        val lifecycle = context.componentContext.lifecycle
        lifecycle.subscribe(
            object : Lifecycle.Callbacks {
                override fun onStart() {
                    // Unsubscribes inside its own callback, so onScreenStarted runs only on the
                    // first start and not after each stop and restart.
                    lifecycle.unsubscribe(this)
                    viewModel.onScreenStarted()
                }
            }
        )

        // Если компонент уже уничтожен, освобождаем ресурсы сразу
        val destroyLifecycle = context.componentContext.lifecycle
        if (destroyLifecycle.state == Lifecycle.State.DESTROYED) {
            viewModel.onDestroy()
        } else {
            destroyLifecycle.subscribe(
                object : Lifecycle.Callbacks {
                    override fun onDestroy() {
                        viewModel.onDestroy()
                    }
                }
            )
        }

        b.launch {
            viewModel.observeLostPetUpdates()
        }
    }

    /**
     * Property initializers and init run in textual order, so this component is created only after
     * the init block; init must not touch mapComponent.
     */
    private val mapComponent = mapComponentFactory.create(
        childContext("map", null),
        { o { mapViewModelFactory.create() } },
    )

    @Composable
    override fun a(modifier: Modifier) {
        val mapData by mapComponent.mapDataHolder.collectAsState()
        val publicProfileData by viewModel.publicProfilePetDataState.collectAsState()
        val errorType by viewModel.errorDialogTypeState.collectAsState()
        val mapTooltipBlockUI by viewModel.lostPetCoordinatesState.collectAsState()

        // Null when the hosting activity is not a ScreenHostActivity; the banner click handler
        // then receives null.
        val activity = LocalContext.current.findComponentActivity() as? ScreenHostActivity

        PublicProfileForLostPetMainLayout.Content(
            publicProfileData = publicProfileData,
            onCameraAnimationCompleted = { viewModel.onCameraAnimationCompleted(it) },
            onForceUpdateUserGeo = { mapComponent.forceUpdateUserGeo() },
            onBackButtonClick = { viewModel.onBackButtonClick() },
            quickActionsWidgetFactory = { petData ->
                publicProfileForLostPetQuickActionsComponentFactory.create(petData).also { quickActionsComponent = it }
            },
            mapData = mapData,
            bottomChildSlot = childSlot,
            alertBannerState = mapTooltipBlockUI,
            onAlertBannerClick = { alertBanner ->
                viewModel.onAlertBannerClick(alertBanner, activity)
            },
            modifier = modifier
        )

        // errorType is a delegated state and cannot be smart-cast, so the non-null assertion below
        // relies on this check.
        if (errorType != null) {
            FullScreenErrorDialogByType(
                errorType!!,
                { viewModel.onErrorDialogRetryClick() },
                Modifier.padding(top = 56.dp).navigationBarPadding(),
                false,
                { viewModel.onErrorDialogDismiss() },
            )
        }
    }
}
