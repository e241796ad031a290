/*
 * Collects the view model's map data state flow, discarding every value.
 */
package com.dorrarex.petka.presentation.main_screen.map

import kotlinx.coroutines.flow.collect

internal suspend fun MapComponentImpl.collectState() {
    viewModel.mapDataStateFlow()
        .collect()
}
