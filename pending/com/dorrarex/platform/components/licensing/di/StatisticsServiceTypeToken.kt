/*
 * Type token with KsnStatisticsHolder? as its generic argument; the Int constructor ignores its
 * value.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.KsnStatisticsHolder
import app.core.KtObjectSerializerCompat

class StatisticsServiceTypeToken() : KtObjectSerializerCompat<KsnStatisticsHolder?>() {
    constructor(unused: Int) : this()
}
