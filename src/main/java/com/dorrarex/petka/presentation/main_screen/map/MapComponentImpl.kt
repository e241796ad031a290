/*
 * Screen component that holds a MapViewModel obtained through retain and mirrors its mapData into
 * a read-only state flow that starts as EmptyMapData. At construction it starts two coroutines in
 * lifecycleScope. One copies each mapData value into the state. The other runs observeMapUpdates.
 * Clicks and camera completion go straight to the view model.
 */
package com.dorrarex.petka.presentation.main_screen.map

import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.arkivanov.decompose.ComponentContext
import app.core.EmptyMapData
import app.core.MapData
import kotlinx.coroutines.flow.asStateFlow
import app.core.ScreenComponent

class MapComponentImpl(
    componentContext: ComponentContext,
    viewModelProvider: Provider<MapViewModel>,
) : ScreenComponent(componentContext) {

    val viewModel = retain { viewModelProvider.get() } as MapViewModel

    val mapDataState: MutableStateFlow<MapData> = MutableStateFlow(EmptyMapData)
    val mapDataHolder = mapDataState.asStateFlow()

    init {
        lifecycleScope.launch {
            viewModel.mapData
                .collectLatest { data -> mapDataState.value = data }
        }
        // Runs in its own coroutine so that neither this call nor the collection above waits for
        // the other to finish.
        lifecycleScope.launch {
            viewModel.observeMapUpdates()
        }
    }

    /** The "my place" button. */
    fun onUpdateCurrentUserLocationClick() = viewModel.onUpdateCurrentUserLocationClick()

    /** MapContent has moved the camera to the data shown. */
    fun onCameraAnimationCompleted(focusedTagId: String?) = viewModel.onCameraAnimationCompleted(focusedTagId)
}
