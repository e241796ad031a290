/*
 * Its inherited type keys the MykRegionWrapper lookup in RegionRepositoryBinding.
 */
package com.dorrarex.platform.components.myk.di

import app.core.ObjectSerializer
import com.dorrarex.platform.wrappers.myk.core.region.MykRegionWrapper

class RegionWrapperTypeToken : ObjectSerializer<MykRegionWrapper>()
