package com.dorrarex.platform.components.licensing.data

import androidx.datastore.preferences.core.edit
import app.core.ActivationKey
import app.core.CertificatesProvider
import app.core.DecodedTicket
import app.core.LicenseDataStore
import app.core.LicenseTicketRepository
import app.core.LicensingConfiguration
import app.core.SubscriptionStatusParams
import app.core.TicketHeaderRawDto
import app.core.TicketRawDto
import com.dorrarex.platform.components.common.network.CertificatesProviderImpl
import com.dorrarex.platform.components.common.network.models.CertificateType
import com.dorrarex.platform.components.licensing.data.model.dto.CompressionTypeDto
import com.dorrarex.platform.components.licensing.data.model.dto.NotificationDto
import com.dorrarex.platform.components.licensing.data.model.dto.ResultCodeDto
import com.dorrarex.platform.components.licensing.data.model.dto.SigningModeDto
import com.dorrarex.platform.components.licensing.domain.models.LicenseTicketStatus
import com.dorrarex.platform.components.licensing.domain.models.exceptions.TicketDecoderException
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseState
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseType
import com.dorrarex.platform.wrappers.instrumental.cryptography.InstrumentalCryptographyWrapper
import com.dorrarex.platform.wrappers.ksn.core.time.control.KsnTimeControlWrapper
import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream
import java.util.zip.InflaterInputStream
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.firstOrNull
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Implementation of [LicenseTicketRepository].
 *
 * @param cryptographyWrapper wrapper for instrumental features such as hmac or cryptography
 * @param configuration component init params
 * @param licenseDataStore data holder that is used to save/read license
 *     parameters
 */
@OptIn(ExperimentalEncodingApi::class)
internal class LicenseTicketRepositoryImpl(
    private val cryptographyWrapper: InstrumentalCryptographyWrapper,
    private val configuration: LicensingConfiguration,
    private val licenseDataStore: LicenseDataStore,
    private val certificatesProvider: CertificatesProvider,
    ksnTimeControlWrapper: KsnTimeControlWrapper,
) : LicenseTicketRepository {

    private val json = Json { ignoreUnknownKeys = true }

    init {
        configuration.coroutineScope.launch {
            runCatching { getTicket() }
        }
    }

    private fun decodeTicketPayload(
        payload: String,
        compressionType: CompressionTypeDto,
        signingMode: SigningModeDto,
        cmsVerificationTimeoutSeconds: Long,
    ): String {
        var ticketPayloadDecoded = Base64.decode(payload)
        when (compressionType) {
            CompressionTypeDto.GZIP -> {
                GZIPInputStream(ByteArrayInputStream(ticketPayloadDecoded)).use {
                    ticketPayloadDecoded = it.readBytes()
                }
            }

            CompressionTypeDto.DEFLATE -> {
                InflaterInputStream(ByteArrayInputStream(ticketPayloadDecoded)).use {
                    ticketPayloadDecoded = it.readBytes()
                }
            }

            CompressionTypeDto.NONE -> Unit
        }

        when (signingMode) {
            SigningModeDto.CMS -> {
                // PEM-encoded root certificate used as the CMS verification chain
                val certificateType = CertificateType.PublicServicesRootCA
                val certificatePem = buildString {
                    appendLine("-----BEGIN CERTIFICATE-----")
                    val certificate =
                        certificatesProvider.trustedCerts[certificateType]
                            ?: error("No certificate with type: $certificateType")
                    appendLine(Base64.encode(certificate.encoded))
                    appendLine("-----END CERTIFICATE-----")
                }
                val isValid = cryptographyWrapper.verifyCms(
                    data = ticketPayloadDecoded,
                    cas = arrayOf(certificatePem),
                    timeUtcInMillis = cmsVerificationTimeoutSeconds,
                )
                if (!isValid) {
                    throw TicketDecoderException("CMS verification error!")
                } else {
                    ticketPayloadDecoded =
                        cryptographyWrapper.extractCms(ticketPayloadDecoded)
                }
                if (ticketPayloadDecoded.isEmpty()) {
                    throw TicketDecoderException("CMS extract error!")
                }
            }

            SigningModeDto.NONE -> Unit
        }

        return ticketPayloadDecoded.decodeToString()
    }

    /**
     * Returns decoded ticket body with HMac and CMS signature verification
     *
     * NOTE: This is CPU bound task
     * @return decoded ticket
     */
    private suspend fun decodeTicketBody(ticket: String): DecodedTicket = withContext(Dispatchers.Default) {
        val ticketHeaderAndBody = ticket.split('.')
        check(ticketHeaderAndBody.size == 2)

        val (ticketHeaderStr, ticketBodyStr) = ticketHeaderAndBody

        val header = json.decodeFromString(TicketHeader.serializer(), ticketHeaderStr)

        val hmacData = ticketHeaderStr.encodeToByteArray()

        require(header.hmacKeyId in configuration.hmacKeys) { "Key is not enrolled: $header" }

        val hmacKey = configuration.hmacKeys[header.hmacKeyId]!!

        val hmac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(hmacKey, "HmacSHA256")) }.doFinal(hmacData)
        if (!java.security.MessageDigest.isEqual(hmac, Base64.decode(header.hmacSignature))) {
            throw TicketDecoderException("HMAC verification error!")
        }

        val ticketPayload = decodeTicketPayload(
            payload = ticketBodyStr,
            compressionType = header.compressionType ?: CompressionTypeDto.NONE,
            signingMode = header.signingMode ?: SigningModeDto.NONE,
            cmsVerificationTimeoutSeconds = 1742994747L,
        )

        val ticketBody = json.decodeFromString(TicketBody.serializer(), ticketPayload)

        return@withContext DecodedTicket(header = header, body = ticketBody)
    }

    /**
     * Action to add activated licence type in [LicenseDataStore]
     * @param licenseType
     */
    override suspend fun addActivatedLicenceType(licenseType: LicenseType) {
        (licenseDataStore as LicenseDataStoreImpl).dataStore.edit {
            AddActivatedLicenceTypeEdit(licenseType)(it)
        }
    }

    /**
     * Action to clear ticket in [LicenseDataStore]
     */
    override suspend fun clearTicket() {
        (licenseDataStore as LicenseDataStoreImpl).dataStore.edit {
            ClearTicketEdit()(it)
        }
    }

    /**
     * Action to get last activation code based on [LicenseDataStore]
     * @return activation code as [String] if value previously was saved otherwise return null
     */
    override suspend fun getLastActivationCode(): String? {
        return licenseDataStore.getLastActivationCode()
    }

    /**
     * Action to get [DecodedTicket] based on [LicenseDataStore]
     *
     * NOTE: This is CPU bound task
     * @return decoded ticket
     */
    override suspend fun getTicket(): DecodedTicket? {
        val ticketRaw = (licenseDataStore as LicenseDataStoreImpl).ticketFlow.firstOrNull() ?: return null
        return coroutineScope {
            decodeTicketBody(ticketRaw.ticketHeader + "." + ticketRaw.ticketBody)
        }
    }

    /**
     * Action to get [TicketHeaderRawDto] based on [LicenseDataStore]
     *
     * @return ticket header dto
     */
    override suspend fun getTicketHeaderRaw(): TicketHeaderRawDto? {
        val ticketJson = (licenseDataStore as LicenseDataStoreImpl).ticketFlow.firstOrNull() ?: return null
        return json.decodeFromString(TicketHeaderRawDto.serializer(), ticketJson.ticketHeader)
    }

    /**
     * Action to save activation slots ([ActivationKey]] in [LicenseDataStore]
     * @param activationSlots value that should be saved
     */
    override suspend fun saveActivationSlots(activationSlots: ActivationKey) {
        val store = licenseDataStore as LicenseDataStoreImpl
        store.dataStore.edit {
            it[LicenseDataStoreImpl.activationSlotsKey] = store.json.encodeToString(ActivationKey.serializer(), activationSlots)
        }
    }

    /**
     * Action to save last activation code in [LicenseDataStore]
     * @param activationCode [String] value that should be saved
     */
    override suspend fun saveLastActivationCode(activationCode: String) {
        (licenseDataStore as LicenseDataStoreImpl).dataStore.edit {
            SaveLastActivationCodeEdit(activationCode)(it)
        }
    }

    /**
     * Action to save last activation result in [LicenseDataStore]
     * @param result value that should be saved
     */
    override suspend fun saveLastActivationResult(result: ResultCodeDto) {
        val store = licenseDataStore as LicenseDataStoreImpl
        store.dataStore.edit {
            SaveLastActivationResultEdit(store, result)(it)
        }
    }

    /**
     * Action to save license state in [LicenseDataStore]
     * @param licenseState value that should be saved
     */
    override suspend fun saveLicenseState(licenseState: LicenseState) {
        withContext(Dispatchers.Default) {
            (licenseDataStore as LicenseDataStoreImpl).dataStore.edit {
                SaveLicenseStateEdit(licenseState)(it)
            }
        }
    }

    /**
     * Action to save subscription status ([SubscriptionStatusParams]]) in [LicenseDataStore]
     * @param status value that should be saved
     */
    override suspend fun saveSubscriptionStatus(status: SubscriptionStatusParams) {
        val store = licenseDataStore as LicenseDataStoreImpl
        store.dataStore.edit {
            it[LicenseDataStoreImpl.subscriptionStatusParamsKey] = store.json.encodeToString(SubscriptionStatusParams.serializer(), status)
        }
    }

    /**
     * Action to save ticket ([TicketRawDto]] in [LicenseDataStore]
     * @param rawValue value that should be saved
     * @param signature [List] of signature
     */
    override suspend fun saveTicket(rawValue: TicketRawDto, signature: List<NotificationDto>) {
        val store = licenseDataStore as LicenseDataStoreImpl
        store.dataStore.edit {
            SaveTicketEdit(store, rawValue, signature)(it)
        }
    }

    /**
     * Action to save ticket result in [LicenseDataStore]
     * @param status value that should be saved
     */
    override suspend fun saveTicketStatus(status: LicenseTicketStatus) {
        (licenseDataStore as LicenseDataStoreImpl).dataStore.edit {
            SaveTicketStatusEdit(status)(it)
        }
    }

}
