/*
 * Builds a TagConnectingViewModel by taking each collaborator from the shared
 * ViewModelDependencies and adding the pet data from the screen params. Every invoke resolves the
 * dependencies again and constructs a new view model instance.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting

import app.core.TagConnectingComponentScreenParams
import app.core.ViewModelDependencies
import app.core.ViewModelFactory
import app.core.ViewModelFactoryImpl

internal class TagConnectingViewModelFactory(
    private val viewModelFactory: ViewModelFactory,
    private val params: TagConnectingComponentScreenParams,
) : () -> TagConnectingViewModel {
    override fun invoke(): TagConnectingViewModel {
        val petData = params.petData
        // The cast requires viewModelFactory to be a ViewModelFactoryImpl at runtime; any other
        // implementation makes invoke throw ClassCastException before anything is built.
        val dependencies: ViewModelDependencies = (viewModelFactory as ViewModelFactoryImpl).dependencies
        return TagConnectingViewModel(
            scope = dependencies.scope.get(),
            event = dependencies.event.get(),
            marker = dependencies.marker.get(),
            petsInfoInteractor = dependencies.petsInfoInteractor.get(),
            ktagInteractor = dependencies.ktagInteractor.get(),
            servicesCheckerInteractor = dependencies.servicesCheckerInteractor.get(),
            resourceProvider = dependencies.resourceProvider.get(),
            petData = petData,
        )
    }
}
