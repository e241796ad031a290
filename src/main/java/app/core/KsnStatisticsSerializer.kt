/*
 * ObjectSerializer for KsnStatisticsWrapper; both constructors yield identical instances.
 */
package app.core

import com.dorrarex.platform.wrappers.ksn.statistics.locator.KsnStatisticsWrapper

class KsnStatisticsSerializer() : ObjectSerializer<KsnStatisticsWrapper>() {

    // The argument is ignored.
    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int) : this()
}
