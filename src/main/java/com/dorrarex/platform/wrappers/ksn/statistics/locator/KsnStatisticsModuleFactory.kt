/*
 * Function object that creates a KsnStatisticsModule around the given LocatorPointer; it serves as
 * the factory in KsnStatisticsModuleSpec.
 */
package com.dorrarex.platform.wrappers.ksn.statistics.locator

import app.core.KsnStatisticsModule
import app.core.LocatorPointer

internal object KsnStatisticsModuleFactory : (LocatorPointer) -> KsnStatisticsModule {
    override fun invoke(locatorPointer: LocatorPointer) = KsnStatisticsModule(locatorPointer)
}
