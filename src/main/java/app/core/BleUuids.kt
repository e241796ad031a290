/*
 * Holds fixed Bluetooth LE UUIDs for one service and three characteristics, and turns numeric
 * status codes into readable log text. The values are created once, when the object is first
 * accessed.
 */
package app.core

import java.util.UUID
import kotlin.text.toHexString

object BleUuids {
    val KTAG_SERVICE_UUID: UUID =
        UUID.fromString("0000fc8b-0000-1000-8000-00805f9b34fb")

    val AUTH_CHARACTERISTIC_UUID: UUID =
        UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")

    val CHIPOLO_CHARACTERISTIC_UUID: UUID =
        UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb")

    val SYSTEM_CHARACTERISTIC_UUID: UUID =
        UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb")

    /** Formats a status code as its hex byte followed by the status name. */
    @OptIn(ExperimentalStdlibApi::class)
    fun describeStatus(status: Int): String {
        // Codes not listed map to an empty name, so the result then ends with a trailing space.
        val why = when (status) {

            1 -> { "STATUS_CONNECTED" }
            2 -> { "STATUS_CONNECTED_RESET" }
            209 -> { "STATUS_CONNECTION_DROPPED" }

            9 -> { "STATUS_CONFIG_DROP" }

            3 -> { "STATUS_AUTH_RECONNECT_PASSKEY_SUCCESS" }
            4 -> { "STATUS_AUTH_PASSKEY_SUCCESS" }
            224 -> { "STATUS_AUTH_RECONNECT_PASSKEY_FAILED" }
            225 -> { "STATUS_AUTH_PASSKEY_FAILED" }
            230 -> { "STATUS_AUTH_TIMEOUT" }

            16 -> { "STATUS_SOUND_END" }
            18 -> { "STATUS_CUSTOM_SOUND_OK" }
            17 -> { "STATUS_SOUND_BEGIN" }
            231 -> { "STATUS_CUSTOM_SOUND_FAILED" }

            232 -> { "STATUS_CONNECTION_PARAMETERS_REJECTED" }

            else -> ""
        }

        // toUByte keeps the low eight bits and prints two hex digits: 209 gives "d1
        // STATUS_CONNECTION_DROPPED", while 300 gives "2c ".
        return status.toUByte().toHexString() + " " + why
    }
}
