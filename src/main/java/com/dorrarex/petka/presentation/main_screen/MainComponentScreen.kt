/*
 * Assembles the main screen as a navigation screen around one retained view model. The
 * quick-actions and map child components each get their own named child context, and two initially
 * empty navigation slots hold a profile bottom sheet and a dialog. Incoming MainScreenIntent
 * values reach the view model by two routes: init first hands over one intent already waiting in
 * ScreenIntents, then collects later ones for as long as lifecycleScope runs. Render collects the
 * view model's and the map's state flows, feeds them with callbacks into MainScreenContent, and
 * then draws the dialog slot's child.
 */
package com.dorrarex.petka.presentation.main_screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.core.FactoryChainCreator
import app.core.FailedToRingOnTagScreen
import app.core.MainScreenIntent
import app.core.ModeCreator
import app.core.NavigatorContextDelegate
import app.core.ProfileScreen
import app.core.ScreenIntents
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import kotlinx.coroutines.launch
import com.dorrarex.petka.presentation.main_screen.map.MapComponentImpl as MapComponent
import com.dorrarex.petka.presentation.main_screen.map.MapViewModel
import com.dorrarex.petka.presentation.main_screen.quick_actions.PetsQuickActionsRootView
import com.dorrarex.petka.presentation.main_screen.quick_actions.PetsQuickActionsRootViewModel
import javax.inject.Provider
import ru.drabeno.core.navigation.host.childNavigationSlot
import ru.drabeno.core.navigation.screen.BaseScreen

class MainComponentScreen(
    quickActionsRootComponentFactory: FactoryChainCreator,
    mapComponentFactory: ModeCreator,
    viewModelProvider: Provider<MainScreenViewModel>,
    mapViewModelProvider: Provider<MapViewModel>,
    context: NavigatorContextDelegate,
    intents: ScreenIntents,
) : BaseScreen(context) {

    /**
     * Built inside retain from the provider; every callback and every state read below goes
     * through this one instance.
     */
    val viewModel = retain { viewModelProvider.get() }

    /**
     * The lambdas forward quick-action events to the view model; the last one calls no view-model
     * handler and instead sends navigation with the failed-to-ring dialog params.
     */
    val quickActions = PetsQuickActionsRootView(
        @Suppress("UNCHECKED_CAST")
        (quickActionsRootComponentFactory.dependencies.viewModelFactory as Provider<PetsQuickActionsRootViewModel>),
        childContext("quick_actions", null),
        { petsCount ->
            viewModel.onAddNewPetClick(petsCount)
        },
        {
            viewModel.onOpenPetProfile()
        },
        viewModel::onRequestSearchPet,
        viewModel::onRequestConnectTag,
        { viewModel.sendNavigation(com.dorrarex.petka.presentation.main_screen.dialogs.FailedToRingOnTagDialogComponentScreenParams, null) },
    )

    /**
     * The child context keys "quick_actions" and "map" must differ, because Decompose rejects two
     * children registered under the same key.
     */
    val mapComponent = MapComponent(
        childContext("map", null),
        mapViewModelProvider,
    )

    /**
     * Starts empty because its initial-configuration lambda returns null; MainScreenContent
     * renders whatever child it holds later at the bottom of the layout.
     */
    val bottomSlot = childNavigationSlot(
        ProfileScreen,
        { null },
        true,
    )

    /**
     * Диалоговый слот.
     */
    val dialogSlot = childNavigationSlot(
        FailedToRingOnTagScreen,
        { null },
        true,
    )

    init {
        // Пытаемся обработать переданный интент.
        val intent = intents.tryReceive().getOrNull() as MainScreenIntent?
        if (intent != null) {
            viewModel.onIntent(intent)
        }
        // Handling the pending intent before launching this collector keeps that intent ahead of
        // any intent emitted later.
        lifecycleScope.launch {
            intents.flow<MainScreenIntent>()
                .collect { viewModel.onIntent(it) }
        }

        // The owner contact info's bottom sheet (openOwnerContactInfo) and the unread badge's
        // refresh wait with the owner contacts' and the notification center's screens.
    }

    @Composable
    override fun Render(modifier: Modifier) {
        val viewModel = viewModel
        val intent by viewModel.intentState.collectAsState()
        val mapDataProvider = mapComponent.mapDataHolder.collectAsState()
        val hasUncheckedNotifications by viewModel.hasUnreadNotifications.collectAsState()

        val isOwnerContactInfoExist by viewModel.showOwnerContactInfo.collectAsState()
        val alertBannerState by viewModel.alertBannerState.collectAsState()

        // initialCameraPosition is always null here, and the "my location" action refreshes the
        // map's user location only when resolveBackgroundWorkRestriction returns false.
        MainScreenContent(
            quickActionsWidget = { widgetModifier ->
                quickActions.Render(widgetModifier)
            },
            mapData = mapDataProvider.value,
            initialCameraPosition = null,
            onCameraAnimationCompleted = { mapComponent.onCameraAnimationCompleted(it) },
            onForceUpdateUserGeo = { if (!viewModel.resolveBackgroundWorkRestriction()) mapComponent.onUpdateCurrentUserLocationClick() },
            bottomChildSlot = bottomSlot,
            onOwnerProfileClick = { viewModel.onOwnerProfileClick() },
            showOwnerContactInfo = isOwnerContactInfoExist,
            onNotificationsClick = { viewModel.onNotificationsClick() },
            hasUncheckedNotifications = hasUncheckedNotifications,
            alertBannerState = alertBannerState,
            onAlertBannerClick = viewModel::onAlertBannerClick,
            modifier = modifier,
        )

        // Диалоговый слот
        val dialogChild = dialogSlot.subscribeAsState().value.child
        // Rendered after MainScreenContent, so the dialog composes last over the screen when the
        // slot holds one; with an empty slot nothing is drawn.
        dialogChild?.instance?.Render(Modifier)
    }
}
