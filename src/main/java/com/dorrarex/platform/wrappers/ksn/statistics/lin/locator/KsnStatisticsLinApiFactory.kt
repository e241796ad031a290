/*
 * Function object that builds a KsnStatisticsLinApi bound to the given LocatorPointer, for code
 * that expects a factory function.
 */
package com.dorrarex.platform.wrappers.ksn.statistics.lin.locator

import app.core.KsnStatisticsLinApi
import app.core.LocatorPointer

internal object KsnStatisticsLinApiFactory : (LocatorPointer) -> KsnStatisticsLinApi {
    override fun invoke(locatorPointer: LocatorPointer) = KsnStatisticsLinApi(locatorPointer)
}
