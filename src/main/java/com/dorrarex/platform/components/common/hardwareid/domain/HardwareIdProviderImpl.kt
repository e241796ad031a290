/*
 * Computes a hardware identifier, derives its MD5 and SHA-256 hex digests, and stores all three
 * with a source tag. When the object is constructed, it launches a job in the configured coroutine
 * scope; if the data store is empty, that job asks the calculator for a raw id and saves it
 * hashed. Every public method joins that job first. The repository, data store and calculator are
 * reached through casts to their concrete classes, so other implementations throw
 * ClassCastException.
 */
package com.dorrarex.platform.components.common.hardwareid.domain

import java.nio.charset.Charset
import java.security.MessageDigest
import kotlin.text.toHexString
import kotlinx.coroutines.flow.first
import app.core.ComponentsCommonDeviceInfoConfiguration
import app.core.HardwareId
import app.core.HardwareIdCalculatorInput
import app.core.HardwareIdProvider
import app.core.Logger2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.dorrarex.platform.components.common.hardwareid.data.HardwareIdDataStoreImpl
import com.dorrarex.platform.components.common.hardwareid.data.HardwareIdRepositoryImpl
import com.dorrarex.platform.components.common.hardwareid.domain.calculator.HardwareIdCalculator
import com.dorrarex.platform.components.common.hardwareid.model.HardwareIdSource

class HardwareIdProviderImpl(
    private val hardwareIdCalculatorInteractor: HardwareIdCalculatorInput,
    private val hardwareIdRepository: app.core.HardwareIdSource,
    private val configuration: ComponentsCommonDeviceInfoConfiguration,
) : HardwareIdProvider {
    // Calculates the hardware id once at startup when the store holds none yet
    private val scope: Job = configuration.coroutineScope.launch {
        val dataStore = (hardwareIdRepository as HardwareIdRepositoryImpl).dataStore as HardwareIdDataStoreImpl
        if (dataStore.isEmpty()) {
            calculateHardwareId()
            Logger2.log("[MTP]", "Hardware Id calculated anew")
        }
    }

    private suspend fun calculateHardwareId() {
        val dataStore = (hardwareIdRepository as HardwareIdRepositoryImpl).dataStore as HardwareIdDataStoreImpl
        // The calculator receives the raw id and source already stored, each read as the first
        // value of its flow, and returns the raw id and source to save.
        val (hardwareIdRaw, source) = (hardwareIdCalculatorInteractor as HardwareIdCalculator).calculateHardwareId(
            dataStore.hardwareId.first().hardwareIdRaw,
            dataStore.hardwareIdSource.first(),
        )
        storeHardwareIdAndHash(hardwareIdRaw, source)
    }

    override suspend fun getHardwareId(): HardwareId {
        // Suspends until the startup job finishes, so a first call cannot read the store before a
        // newly calculated id is written.
        scope.join()
        val dataStore = (hardwareIdRepository as HardwareIdRepositoryImpl).dataStore as HardwareIdDataStoreImpl
        return dataStore.hardwareId.first()
    }

    override suspend fun migrate(hardwareIdRaw: String) {
        scope.join()
        // Replaces the stored id with the given raw value, recomputes both digests and tags the
        // result HardwareIdSource.Unknown.
        storeHardwareIdAndHash(hardwareIdRaw, HardwareIdSource.Unknown)
    }

    override suspend fun setHardwareIdSha256Hash(
        hardwareSHA256Hash: String,
        source: HardwareIdSource,
    ) {
        scope.join()
        val repository = hardwareIdRepository as HardwareIdRepositoryImpl
        val dataStore = repository.dataStore as HardwareIdDataStoreImpl
        val hardwareId = dataStore.hardwareId.first()
        // Writes only when the hash differs; copy keeps the stored raw id and MD5 digest and
        // replaces only the SHA-256 field.
        if (hardwareId.hardwareSHA256Hash != hardwareSHA256Hash) {
            repository.setHardwareId(
                hardwareId.copy(hardwareSHA256Hash = hardwareSHA256Hash),
                source,
            )
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun storeHardwareIdAndHash(hardwareIdRaw: String, source: HardwareIdSource) {
        // Both digests encode the raw id with the platform default charset and are rendered as
        // lowercase hex: 32 characters for MD5 and 64 for SHA-256.
        val md5Hash = MessageDigest.getInstance("MD5")
            .digest(hardwareIdRaw.toByteArray(Charset.defaultCharset()))
            .toHexString()
        // A configured SHA-256 hash takes precedence over the computed one
        val sha256Hash = configuration.preselectedHardwareIdSHA256
            ?: MessageDigest.getInstance("SHA-256")
                .digest(hardwareIdRaw.toByteArray(Charset.defaultCharset()))
                .toHexString()
        (hardwareIdRepository as HardwareIdRepositoryImpl).setHardwareId(
            HardwareId(hardwareIdRaw, md5Hash, sha256Hash),
            source,
        )
    }
}
