package app.core

import com.dorrarex.platform.wrappers.ksn.statistics.locator.KsnStatisticsWrapper

/**
 * Implements LicenseController while carrying a KsnStatisticsWrapper supplied at construction.
 */
class KsnStatisticsHolder(
    val statistics: KsnStatisticsWrapper
) : LicenseController
