package com.dorrarex.petka.presentation.main_screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.core.ActivityHost
import app.core.BottomSlotChildFactory
import app.core.DialogSlotChildFactory
import app.core.MainScreenIntent
import app.core.MapComponentFactory
import app.core.NavigatorContext
import app.core.QuickActionsRootComponentFactory
import app.core.ScreenIntents
import app.core.ScreenLifecycleObserver
import app.core.childContext
import app.core.findActivity
import app.core.getOrNull
import kotlinx.coroutines.launch
import app.core.subscribeAsState
import com.dorrarex.petka.presentation.main_screen.map.MapComponent
import com.dorrarex.petka.presentation.main_screen.map.MapViewModel
import com.dorrarex.petka.presentation.main_screen.quick_actions.PetsQuickActionsRootView
import javax.inject.Provider
import kotlinx.coroutines.flow.asStateFlow

/**
 * Main screen: owns the quick-actions and map children and two navigation slots, and forwards
 * every MainScreenIntent to the view model.
 */
class MainComponentScreen(
    quickActionsRootComponentFactory: QuickActionsRootComponentFactory,
    mapComponentFactory: MapComponentFactory,
    viewModelProvider: Provider<MainScreenViewModel>,
    mapViewModelProvider: Provider<MapViewModel>,
    context: NavigatorContext,
    intents: ScreenIntents,
) : ru.drabeno.core.navigation.screen.a(context) {

    /**
     * Must stay above quickActions: the bound reference viewModel::onRequestConnectTag reads this
     * property as soon as that initializer runs.
     */
    val viewModel = o { viewModelProvider.get() } as MainScreenViewModel

    val quickActions = PetsQuickActionsRootView(
        quickActionsRootComponentFactory.delegateFactory.provider,
        childContext("quick_actions", null),
        { petProfileId ->
            viewModel.onOpenPetProfile(petProfileId)
        },
        {
            viewModel.onRequestSearchPet()
        },
        viewModel::onRequestConnectTag,
        {
            viewModel.onCloseQuickActions()
        },
    )

    val mapComponent = MapComponent(
        childContext("map", null),
        mapViewModelProvider,
    )

    /**
     * The bottom and dialog slots differ only in key. The bottom child is laid out inside
     * MainScreenContent; the dialog child is drawn after it.
     */
    val bottomSlot = ru.drabeno.core.navigation.host.a.b(
        this,
        BottomSlotChildFactory,
        null,
        "bottom_slot",
        true,
        18,
    )

    /**
     * Диалоговый слот.
     */
    val dialogSlot = ru.drabeno.core.navigation.host.a.b(
        this,
        DialogSlotChildFactory,
        null,
        "dialog_slot",
        true,
        18,
    )

    init {
        val lifecycle = context.componentContext.lifecycle
        lifecycle.subscribe(ScreenLifecycleObserver(lifecycle, this, 0))

        // Пытаемся обработать переданный интент.
        val intent = intents.tryReceive().getOrNull() as MainScreenIntent?
        if (intent != null) {
            viewModel.handleIntent(intent)
        }
        // The intent already pending was handled synchronously above, before this collector
        // starts.
        b.launch {
            intents.flow<MainScreenIntent>()
                .collect { viewModel.handleIntent(it) }
        }

        // Every emission opens its ownerNotFoundInfoScreenFactory screen in the bottom slot,
        // injected and scrollable.
        b.launch {
            viewModel.openOwnerContactInfo
                .collect { scanResult ->
                    openBottomSheet(
                        childSlot = bottomSlot,
                        screenFactory = scanResult.ownerNotFoundInfoScreenFactory,
                        inject = true,
                        scrollable = true
                    )
                }
        }

        // The emitted value is ignored; each emission only triggers a refresh of the unread badge.
        b.launch {
            viewModel.refreshUnreadNotifications
                .collect { viewModel.onRefreshUnreadBadgeForNotifications() }
        }
    }

    /**
     * The dialog child is composed after MainScreenContent, so it draws over the whole screen.
     * With no child, nothing extra is drawn.
     */
    @Composable
    override fun a(modifier: Modifier) {
        val viewModel = viewModel
        val intent by viewModel.intentState.asStateFlow().collectAsState()
        val mapDataProvider = mapComponent.mapUiState.collectAsState()
        // The effects value is used as the map's initial camera position.
        val uri by mapComponent.effects.collectAsState()
        val hasUncheckedNotifications by viewModel.hasUncheckedNotifications.collectAsState()

        // Null when the activity is not an ActivityHost; banner clicks then pass null on.
        val lifecycleOwner = LocalContext.current.findActivity() as? ActivityHost

        val isOwnerContactInfoExist by viewModel.isOwnerContactInfoExist.collectAsState()

        MainScreenContent(
            quickActionsWidget = { widgetModifier ->
                quickActions.render(widgetModifier)
            },
            alertBannerState = intent,
            onAlertBannerClick = { banner -> viewModel.onAlertBannerClick(banner, lifecycleOwner) },
            mapData = mapDataProvider.value,
            initialCameraPosition = uri,
            onCameraAnimationCompleted = { mapComponent.onCameraAnimationCompleted(it) },
            onForceUpdateUserGeo = { mapComponent.onUpdateCurrentUserLocationClick() },
            bottomChildSlot = bottomSlot,
            onOwnerProfileClick = { viewModel.onOwnerProfileClick() },
            showOwnerContactInfo = isOwnerContactInfoExist,
            onNotificationsClick = { viewModel.onNotificationsClick() },
            hasUncheckedNotifications = hasUncheckedNotifications,
            modifier = modifier,
        )

        // Диалоговый слот
        val dialogChild = dialogSlot.subscribeAsState().value.child
        (dialogChild?.instance as ru.drabeno.core.navigation.screen.a?)?.a(Modifier)
    }
}
