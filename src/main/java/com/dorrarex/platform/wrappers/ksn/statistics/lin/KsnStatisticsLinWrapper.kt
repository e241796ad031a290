/*
 * Forwards LIN statistics and KPC additional-data changes to native code through the pointer of
 * the given KsnStatisticsLinApi. Each public method reads module.pointer, converts its arguments
 * to JNI-friendly types and calls one external function. Every Boolean the native side returns is
 * discarded, so callers get no success signal.
 */
package com.dorrarex.platform.wrappers.ksn.statistics.lin

import app.core.KsnStatisticsLinApi
import app.core.LinStatistics
import com.dorrarex.platform.wrappers.ksn.statistics.lin.model.AcceptanceFactNative

class KsnStatisticsLinWrapper(
    module: KsnStatisticsLinApi
) {
    /**
     * The API object is exposed publicly, and its pointer is read afresh on every call rather than
     * cached.
     */
    val module: KsnStatisticsLinApi = module
    private external fun clearKpcHardwareIdAdditionalDataNative(locator: Long): Boolean
    fun clearKpcHardwareIdAdditionalData() {
        clearKpcHardwareIdAdditionalDataNative(module.pointer)
    }

    private external fun clearKpcUserIdAdditionalDataNative(locator: Long): Boolean
    fun clearKpcUserIdAdditionalData() {
        clearKpcUserIdAdditionalDataNative(module.pointer)
    }

    private external fun nativeSendStatistics(
        locator: Long,
        prodInstYear: Int,
        prodInstMonth: Int,
        prodInstDay: Int,
        keyActYear: Int,
        keyActMonth: Int,
        keyActDay: Int,
        memberID: Long,
        appID: Long,
        keySerNum: Long,
        prodLocalization: Int,
        useKsn: Boolean,
        realAppId: Long,
        licenseId: ByteArray,
        ksnEnqueueTime: Long,
        sequenceId: ByteArray,
        ppcsId: Long,
        fullProdLocalization: String,
        prodInstHour: Int,
        prodInstMinute: Int,
        prodInstSecond: Int,
        keyActHour: Int,
        keyActMinute: Int,
        keyActSecond: Int,
        connectedToKPC: Int,
        acceptanceFacts: Array<AcceptanceFactNative>,
        installationSource: String,
    ): Boolean

    /**
     * Fields are copied one-to-one with no validation, and date and time parts are sent as
     * separate ints. acceptanceFacts is copied into a new array, since the native signature takes
     * Array<AcceptanceFactNative>.
     */
    fun sendStatistics(linStatistics: LinStatistics) {
        // ksnEnqueueTime is reduced to Instant.epochSecond, which drops the sub-second part; an
        // instant 12.7 seconds after the epoch is sent as 12.
        nativeSendStatistics(
            locator = module.pointer,
            prodInstYear = linStatistics.prodInstYear,
            prodInstMonth = linStatistics.prodInstMonth,
            prodInstDay = linStatistics.prodInstDay,
            keyActYear = linStatistics.keyActYear,
            keyActMonth = linStatistics.keyActMonth,
            keyActDay = linStatistics.keyActDay,
            memberID = linStatistics.memberId,
            appID = linStatistics.appId,
            keySerNum = linStatistics.keySerNum,
            prodLocalization = linStatistics.prodLocalization,
            useKsn = linStatistics.useKsn,
            realAppId = linStatistics.realAppId,
            licenseId = linStatistics.licenseId,
            ksnEnqueueTime = linStatistics.ksnEnqueueTime.instant.epochSecond,
            sequenceId = linStatistics.sequenceId,
            ppcsId = linStatistics.ppcsId,
            fullProdLocalization = linStatistics.fullProdLocalization,
            prodInstHour = linStatistics.prodInstHour,
            prodInstMinute = linStatistics.prodInstMinute,
            prodInstSecond = linStatistics.prodInstSecond,
            keyActHour = linStatistics.keyActHour,
            keyActMinute = linStatistics.keyActMinute,
            keyActSecond = linStatistics.keyActSecond,
            connectedToKPC = linStatistics.connectedToKpc,
            acceptanceFacts = linStatistics.acceptanceFacts.toTypedArray(),
            installationSource = linStatistics.installationSource
        )

    }

    private external fun setKpcHardwareIdAdditionalDataNative(locator: Long, hardwareId: ByteArray?): Boolean
    fun setKpcHardwareIdAdditionalData(hardwareId: String) {
        // The hardware ID reaches native code as UTF-8 bytes, so a single non-ASCII character can
        // take several bytes; for example, "é" becomes two.
        setKpcHardwareIdAdditionalDataNative(module.pointer, hardwareId.toByteArray(Charsets.UTF_8))
    }

    private external fun setKpcUserIdAdditionalDataNative(locator: Long, userId: String?): Boolean
    fun setKpcUserIdAdditionalData(userId: String) {
        // Unlike the hardware ID, the user ID is passed as a String. Neither wrapper ever passes
        // null, although the native parameters accept it.
        setKpcUserIdAdditionalDataNative(module.pointer, userId)
    }
}
