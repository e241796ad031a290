package com.dorrarex.platform.components.myk.core.domain.region

import app.core.MykRegionInteractor
import app.core.MykRegionRepository
import com.dorrarex.platform.components.myk.core.data.RegionRepositoryImpl

internal class MykRegionInteractorImpl(private val repository: MykRegionRepository) : MykRegionInteractor {

    /**
     * Requires a RegionRepositoryImpl; any other MykRegionRepository makes this cast throw
     * ClassCastException.
     */
    override suspend fun requestAvailableRegions() =
        (repository as RegionRepositoryImpl).requestAvailableRegions()
}
