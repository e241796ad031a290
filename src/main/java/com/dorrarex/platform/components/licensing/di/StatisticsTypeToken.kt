/*
 * Subclasses GenericBase with KsnStatisticsLinWrapper as its type argument, so the type can be
 * read back.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.GenericBase
import com.dorrarex.platform.wrappers.ksn.statistics.lin.KsnStatisticsLinWrapper

class StatisticsTypeToken : GenericBase<KsnStatisticsLinWrapper>() {
}
