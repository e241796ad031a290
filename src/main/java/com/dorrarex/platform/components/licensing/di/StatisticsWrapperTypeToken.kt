/*
 * Type token with KsnStatisticsWrapper? as its generic argument; KsnStatisticsHolderFactory uses
 * it to build the wrapper key.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.KtObjectSerializerCompat
import com.dorrarex.platform.wrappers.ksn.statistics.locator.KsnStatisticsWrapper

class StatisticsWrapperTypeToken() : KtObjectSerializerCompat<KsnStatisticsWrapper?>() {
    constructor(unused: Int) : this()
}
