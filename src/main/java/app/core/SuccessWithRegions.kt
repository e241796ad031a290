package app.core

import com.dorrarex.platform.wrappers.myk.core.models.MykRegionNative

/**
 * Regions are kept in list order.
 */
data class SuccessWithRegions(val regions: List<MykRegionNative>) : MykRegionsResult
