/*
 * Shows a region picker driven by an MVIKotlin store. MykChooseRegionScreen collects the store's
 * state flow and passes its regions and loading flag to a stateless inner screen. That screen
 * shows a centred spinner while loading and a list of rows otherwise. Back taps and row taps go
 * back to the store as intents. The component's dialog slot is drawn alongside the screen through
 * the content parameter.
 */
package com.dorrarex.platform.components.myk.auth.main.regions.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme as KavTheme
import app.core.CloseClicked as BackIntent
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.dorrarex.platform.components.myk.auth.main.regions.component.DefaultMykChooseRegionComponent
import app.core.MykChooseRegionComponent
import app.core.Region2 as Region
import app.core.RegionSelected as RegionIntent
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow

/**
 * Builds ten entries from the same constructor arguments, so every element is equal.
 */
internal val supportedRegions = List(10) {
    Region(
        displayLanguage = "Russian",
        displayCountry = "Russia",
        languageCode = "ru",
        locale = "ru-RU",
        countryCode = "RU",
    )
}

@Composable
private fun InnerMykChooseRegionScreen(
    modifier: Modifier = Modifier,
    regions: List<Region>?,
    isLoading: Boolean,
    onBackClick: () -> Unit = {},
    onRegionClick: (Region) -> Unit = {},
    content: @Composable () -> Unit = {},
) {
    // Emits the caller's extra content ahead of the Scaffold, outside the loading branch, so
    // dialogs can show whether or not the spinner is up.
    content()
    Scaffold(
        modifier = modifier.testTag("select_region_screen"),
        topBar = {
            IconButton(onClick = onBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = androidx.compose.ui.res.stringResource(com.dorrarex.strings.R.string.nav_icon_title))
            }
        },
        content = { paddingValues ->
            if (isLoading) {
                // Fills the padded content area so the spinner sits centred below the top bar
                // instead of at the top.
                Box(
                    modifier = Modifier.fillMaxSize().padding(paddingValues),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            } else {
                LazyColumn(modifier = Modifier.padding(paddingValues)) {
                    // Regions are null in the store's initial state, so orEmpty turns a null list
                    // into an empty one rather than failing.
                    items(regions.orEmpty()) { region ->
                        RegionItem(region, onRegionClick)
                    }
                }
            }
        },
    )
}

@Composable
internal fun MykChooseRegionScreen(
    component: MykChooseRegionComponent,
    modifier: Modifier = Modifier,
) {
    val store = component.store
    // collectAsState starts from the flow's current value, so the first frame already reflects the
    // loading flag.
    val state by store.stateFlow.collectAsState()
    InnerMykChooseRegionScreen(
        modifier = modifier,
        regions = state.regions,
        isLoading = state.loadingProgress,
        onBackClick = { store.accept(BackIntent) },
        onRegionClick = { store.accept(RegionIntent(it)) },
        content = { MykChooseRegionDialogs(component) },
    )
}

@Composable
private fun RegionItem(
    region: Region,
    onClick: (Region) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = { onClick(region) })
            .padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Text(
            text = region.displayCountry,
            style = KavTheme.typography.bodyMSemiBold,
        )
        Text(
            text = region.displayLanguage,
            style = KavTheme.typography.footNoteRegular,
        )
    }
}

/** The region step's dialog slot (the servers' errors). */
@Composable
private fun MykChooseRegionDialogs(component: MykChooseRegionComponent) {
    // Requires the component to be a DefaultMykChooseRegionComponent, because any other
    // implementation fails this cast at composition.
    val dialog by (component as DefaultMykChooseRegionComponent).dialogSlot.subscribeAsState()
    // Draws nothing while the slot has no active child, and otherwise renders that child's
    // instance.
    dialog.child?.instance?.Render(Modifier)
}
