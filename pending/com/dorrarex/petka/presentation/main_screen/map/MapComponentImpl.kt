package com.dorrarex.petka.presentation.main_screen.map

import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.core.ContentOwner
import app.core.EmptyMapData
import app.core.MapData
import app.core.ReadOnlyState
import app.core.ScreenComponent

class MapComponentImpl(
    componentContext: ContentOwner,
    viewModelProvider: Provider<MapViewModel>,
) : ScreenComponent(componentContext = componentContext) {

    val viewModel = retain { viewModelProvider.get() } as MapViewModel

    /**
     * Holds EmptyMapData until the view model's first emission arrives.
     */
    val mapDataState: MutableStateFlow<MapData> = MutableStateFlow(EmptyMapData)
    val mapDataHolder = ReadOnlyState(mapDataState)

    init {
        lifecycleScope.launch {
            viewModel.mapData
                .collectLatest { data -> mapDataState.value = data }
        }
        // This runs in its own coroutine, so it and the collection above run concurrently and
        // neither waits for the other.
        lifecycleScope.launch {
            viewModel.observeMapUpdates()
        }
    }

    val effects = viewModel.effects
}
