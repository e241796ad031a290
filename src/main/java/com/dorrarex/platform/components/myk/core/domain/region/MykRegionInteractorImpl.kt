/*
 * Serves available regions by casting the injected RegionRepository to MykRegionRepositoryImpl;
 * any other implementation makes the cast throw ClassCastException.
 */
package com.dorrarex.platform.components.myk.core.domain.region

import app.core.MykRegionInteractor
import app.core.RegionRepository
import com.dorrarex.platform.components.myk.core.data.MykRegionRepositoryImpl

internal class MykRegionInteractorImpl(private val repository: RegionRepository) : MykRegionInteractor {

    override suspend fun requestAvailableRegions() =
        (repository as MykRegionRepositoryImpl).requestAvailableRegions()
}
