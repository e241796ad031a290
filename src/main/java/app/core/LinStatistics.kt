package app.core

import com.dorrarex.platform.wrappers.ksn.statistics.lin.model.AcceptanceFactNative

/** The licence statistics (LIN) record that KsnStatisticsLinWrapper sends: installation and key activation dates, ids and the accepted agreements. */
data class LinStatistics(
    val prodInstYear: Int,
    val prodInstMonth: Int,
    val prodInstDay: Int,
    val prodInstHour: Int,
    val prodInstMinute: Int,
    val prodInstSecond: Int,
    val keyActYear: Int,
    val keyActMonth: Int,
    val keyActDay: Int,
    val keyActHour: Int,
    val keyActMinute: Int,
    val keyActSecond: Int,
    val memberId: Long,
    val appId: Long,
    val keySerNum: Long,
    val prodLocalization: Int,
    val useKsn: Boolean,
    val realAppId: Long,
    val licenseId: ByteArray,
    val ksnEnqueueTime: DateTime,
    val sequenceId: ByteArray,
    val ppcsId: Long,
    val fullProdLocalization: String,
    val connectedToKpc: Int,
    val acceptanceFacts: List<AcceptanceFactNative>,
    val installationSource: String,
)
