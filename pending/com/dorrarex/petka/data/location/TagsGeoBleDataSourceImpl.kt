package com.dorrarex.petka.data.location

import com.dorrarex.platform.components.bletags.ktag.domain.KtagDetectionInteractorImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TagsGeoBleDataSourceImpl(
    private val ktagDetectionInteractor: KtagDetectionInteractorImpl,
    private val scope: CoroutineScope
) : TagsGeoBleDataSource {

    override suspend fun startTagsGeoObserving() {
        // Collection runs in the injected scope, so this returns at once and observing lasts until
        // that scope is cancelled.
        scope.launch {
            ktagDetectionInteractor
                .detectionsFlow
                .events
                .collect { bleLocation ->
                    updateLocation(bleLocation)
                }
        }.invokeOnCompletion { }
    }
}
