package com.dorrarex.platform.components.bletags.ktag.data

/**
 * Failures of the tag protocol on an open link, like DeviceConnectionException for the link itself.
 */
sealed class KtagConnectionException(message: String? = null) : RuntimeException(message) {
    class Disconnected : KtagConnectionException()

    class CannotAuth(message: String) : KtagConnectionException(message)

    class CannotFindService : KtagConnectionException()

    class CannotFindCharacteristic : KtagConnectionException()

    class CannotGetBatteryVoltage : KtagConnectionException()

    class CannotGetSoundsRevisions : KtagConnectionException()
}
