package app.core

/** The device's hardware id and its hashes, calculated once and kept in the device-info store. */
interface HardwareIdProvider {
    suspend fun getHardwareId(): HardwareId

    suspend fun migrate(hardwareIdRaw: String)

    suspend fun setHardwareIdSha256Hash(
        hardwareSHA256Hash: String,
        source: com.dorrarex.platform.components.common.hardwareid.model.HardwareIdSource,
    )
}
