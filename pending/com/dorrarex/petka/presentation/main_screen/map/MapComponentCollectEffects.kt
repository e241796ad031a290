/*
 * Relays each inner effect from the view model to the component's effects flow as its matching
 * public effect.
 */
package com.dorrarex.petka.presentation.main_screen.map

internal suspend fun MapComponentImpl.collectEffects() {
    viewModel.effectsFlow()
        .collect { effect ->
            when (effect) {
                MapInnerEffect.AnimateCamera -> _effectsFlow.emit(MapEffect.AnimateCamera)
                MapInnerEffect.MoveUserMarker -> _effectsFlow.emit(MapEffect.MoveUserMarker)
            }
        }
}
