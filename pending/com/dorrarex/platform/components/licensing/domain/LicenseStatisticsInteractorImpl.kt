/*
 * Builds one LicenseStatisticsData record from installation and activation times, locale, license
 * id and acceptance facts, and hands it to ksnLinWrapper for sending. sendLicenseStatistics is the
 * only entry point. It reads the current license ticket through licenseTicketFlow.first() twice:
 * once for the activation date and once for the license id. Before the record is sent, the
 * hardware-id and user-id additional data on the wrapper are set or cleared according to
 * configuration flags. Activation fields fall back to 0 when no ticket date exists.
 */
package com.dorrarex.platform.components.licensing.domain

import com.dorrarex.platform.components.myk.core.domain.isRegistrationCompleted
import com.dorrarex.platform.wrappers.ksn.statistics.lin.KsnStatisticsLinWrapper
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Clock
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.take
import app.core.AppLogger
import app.core.AuthComponentProvider
import app.core.DateTime
import app.core.LicenseLocalDateTime
import app.core.LicenseNotifier
import app.core.LicenseRepository
import app.core.LicenseStatisticsData
import app.core.LicenseValidator
import app.core.LicensingConfiguration
import app.core.MykAccountInfoInteractor
import app.core.SerializableZoneId
import app.core.HardwareIdSource3
import app.core.toLocaleCode
import app.core.toLocalDateTimeValue

internal class LicenseStatisticsInteractorImpl(
    private val licenseActivationInteractor: LicenseRepository,
    private val configuration: LicensingConfiguration,
    private val ksnLinWrapper: KsnStatisticsLinWrapper,
    private val installationSourceProvider: LicenseNotifier,
    private val hardwareIdProvider: HardwareIdSource3,
    private val mykAccountInfoInteractor: MykAccountInfoInteractor,
    private val mykConnectionInteractor: AuthComponentProvider
) : LicenseValidator {

    /**
     * Converts the ticket body's dateTime to local time in the current zone. It returns null when
     * the ticket, its body or its date is missing, and the caller then fills every activation
     * field with DEFAULT_VALUE.
     */
    private suspend fun createActivationDate(): LicenseLocalDateTime? {
        val ticket = licenseActivationInteractor.licenseTicketFlow.first()
        return ticket?.ticketBody?.dateTime?.toLocalDateTimeValue(
            SerializableZoneId.current
        )
    }

    /**
     * Prefers the ticket header's license id, then configuration.defaultLicenseId. If both are
     * null it returns an empty array instead of 16 bytes. A malformed id string makes
     * UUID.fromString throw, and that exception propagates out of sendLicenseStatistics.
     */
    private suspend fun getLicenseId(): ByteArray {
        val ticket = licenseActivationInteractor.licenseTicketFlow.first()

        val licenseId = ticket?.ticketHeader?.licenseId ?: configuration.defaultLicenseId
            ?: return byteArrayOf()
        val uuid: UUID = UUID.fromString(licenseId)

        // 16 bytes: most significant bits followed by least significant bits
        return ByteBuffer
            .allocate(16)
            .order(ByteOrder.BIG_ENDIAN)
            .putLong(uuid.mostSignificantBits)
            .putLong(uuid.leastSignificantBits)
            .array()
    }

    override suspend fun sendLicenseStatistics() {
        AppLogger.log("[Licensing]", "Sending License Statistics")
        // Installation fields are always taken from this value and have no default, unlike the
        // activation fields below.
        val installationDate = configuration.installationTimeProvider()
            .toLocalDateTimeValue(SerializableZoneId.current)

        val activationDate = createActivationDate()

        // languageTag keeps the raw applicationLocale string when one is set, otherwise the
        // default locale's full tag (for example "de-DE"). The locale field below uses only the
        // default locale's language part (for example "de").
        val languageTag = configuration.applicationLocale() ?: Locale.getDefault().toLanguageTag()

        // Suspends until acceptanceFacts emits. If the flow completes without emitting, the record
        // gets an empty list.
        val fullAcceptanceFacts = configuration.acceptanceFacts.take(7).firstOrNull() ?: emptyList()

        val statistic = LicenseStatisticsData(
            installationYear = installationDate.dateTime.year,
            installationMonth = installationDate.dateTime.monthValue,
            installationDay = installationDate.dateTime.dayOfMonth,
            activationYear = activationDate?.dateTime?.year ?: DEFAULT_VALUE,
            activationMonth = activationDate?.dateTime?.monthValue ?: DEFAULT_VALUE,
            activationDay = activationDate?.dateTime?.dayOfMonth ?: DEFAULT_VALUE,
            trustedDownloadDefault = DEFAULT_VALUE.toLong(),
            installerType = DEFAULT_VALUE.toLong(),
            installSetupExists = DEFAULT_VALUE.toLong(),
            locale = try {
                // An application locale of at least two characters is converted directly. A null
                // or shorter value falls back to the default language code. Any exception thrown
                // by the conversion is logged, and the code for "en-US" is used instead.
                val applicationLocale = configuration.applicationLocale()
                if (applicationLocale != null && applicationLocale.length >= 2) {
                    applicationLocale.toLocaleCode()
                } else {
                    Locale.getDefault().language.toLocaleCode()
                }
            } catch (e: Exception) {
                AppLogger.log(
                    "[Licensing]",
                    "Failed to convert application Locale ${configuration.applicationLocale()} " + "with ${e.localizedMessage}"
                )
                "en-US".toLocaleCode()
            },
            fullApp = configuration.isFullApp,
            programId = 2415L,
            licenseId = getLicenseId(),
            installTime = DateTime(Clock.systemUTC().instant()),
            installerCertificateHash = byteArrayOf(),
            trustedDownloadFiles = DEFAULT_VALUE.toLong(),
            languageTag = languageTag,

            installationHour = installationDate.dateTime.hour,
            installationMinute = installationDate.dateTime.minute,
            installationSecond = installationDate.dateTime.second,
            activationHour = activationDate?.dateTime?.hour ?: DEFAULT_VALUE,
            activationMinute = activationDate?.dateTime?.minute ?: DEFAULT_VALUE,
            activationSecond = activationDate?.dateTime?.second ?: DEFAULT_VALUE,
            registrationCompleted = if (mykConnectionInteractor.isRegistrationCompleted()) 1 else 0,
            acceptanceFacts = fullAcceptanceFacts,
            installationSource = installationSourceProvider.getInstallationSource()
        )
        // The additional data must be set or cleared before sendStatistics so that this send
        // carries the current flags. Clearing also removes values left over from an earlier call.
        setupKpcHardwareIdAdditionalData()
        // When user-id statistics are allowed and getUserId returns null, a fixed UUID string is
        // passed instead of clearing the data.
        if (configuration.isKsnUserIdStatisticAllowed()) {
            AppLogger.log(
                "[Licensing]",
                "Setup KpcUserId additional data"
            )
            ksnLinWrapper.setKpcUserIdAdditionalData(
                mykAccountInfoInteractor.getUserId() ?: "00000000-0000-0000-0000-000000000000"
            )
        } else {
            ksnLinWrapper.clearKpcUserIdAdditionalData()
        }

        ksnLinWrapper.sendStatistics(
            statisticsData = statistic
        )
    }

    /**
     * Mirrors the user-id handling. It clears the data when hardware-id statistics are not
     * allowed, and otherwise passes the SHA-256 hash from the hardware id source.
     */
    private suspend fun setupKpcHardwareIdAdditionalData() {
        if (!configuration.isKsnHardwareIdStatisticAllowed()) {
            ksnLinWrapper.clearKpcHardwareIdAdditionalData()
        } else {
            AppLogger.log(
                "[Licensing]",
                "Setup KpcHardwareId additional data"
            )
            ksnLinWrapper.setKpcHardwareIdAdditionalData(hardwareIdProvider.getHardwareId().hardwareSHA256Hash)
        }
    }

    companion object {
        /**
         * Used for activation fields when there is no activation date, and for the counters this
         * class never fills.
         */
        private const val DEFAULT_VALUE = 0
    }
}
