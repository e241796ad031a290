/*
 * Picks a device identifier and its source, preferring the advertising id with the device model
 * appended, and otherwise walking the priority list in sourcesOrder: IMEI, serial, Android id,
 * then Wi-Fi MAC. calculateHardwareId is the entry point. It asks the advertising provider first,
 * then calls resolveHardwareId, which runs the per-source readers in order and returns the first
 * value not on a small reject list. The caller passes the stored id and source, and the stored
 * pair is kept unless the new source ranks higher. Readers catch the failures they expect and
 * return null or empty strings, so the next source is tried.
 */
package com.dorrarex.platform.components.common.hardwareid.domain.calculator

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.core.AdvertisingInfo
import app.core.DeviceInfoProvider
import app.core.HardwareIdCalculatorInput
import com.dorrarex.platform.components.common.hardwareid.model.HardwareIdSource
import com.dorrarex.platform.components.common.hardwareid.model.HardwareIdSource.AndroidId
import com.dorrarex.platform.components.common.hardwareid.model.HardwareIdSource.Imei
import com.dorrarex.platform.components.common.hardwareid.model.HardwareIdSource.Uuid
import com.dorrarex.platform.components.common.hardwareid.model.HardwareIdSource.Serial
import com.dorrarex.platform.components.common.hardwareid.model.HardwareIdSource.WiFiMacAddress
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.InvocationTargetException
import java.net.Inet6Address
import java.net.NetworkInterface
import java.nio.charset.Charset
import java.util.Collections
import java.util.Locale
import java.util.UUID

/**
 * Hardware id calculation component.
 * It gets hardware identifiers according to their priority.
 */
internal class HardwareIdCalculator(
    private val advertisingIdProvider: AdvertisingInfo,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val context: Context
): HardwareIdCalculatorInput {
    override suspend fun calculateHardwareId(
        currentHardwareId: String,
        currentSource: HardwareIdSource
    ): Pair<String, HardwareIdSource> {
        val advertisingId = advertisingIdProvider.getAdvertisingId()
        // An advertising id made only of zeros and dashes is not used.
        if (advertisingId != null && advertisingId.replace("[0-]".toRegex(), "").isNotEmpty()) {
            // For example, advertising id "a1b2" and model "X1" give "a1b2X1".
            val advertisingIdWithModel =
                advertisingId + deviceInfoProvider.model
            // An unchanged id keeps the caller's stored source instead of relabelling it.
            return if (advertisingIdWithModel == currentHardwareId) {
                currentHardwareId to currentSource
            } else {
                advertisingIdWithModel to HardwareIdSource.AdvertisingId
            }
        }
        // sourcesOrder has no Uuid, so no UUID is produced here. If no source works, the zero id
        // with Serial comes back.
        val (hardwareId, hardwareIdSource) = resolveHardwareId(sourcesOrder)
        // With no usable advertising id, an id stored from AdvertisingId or Unknown is always
        // replaced, since neither has a rank in sourcesOrder to compare against.
        if (currentSource == HardwareIdSource.AdvertisingId ||
            currentSource == HardwareIdSource.Unknown
        ) {
            return hardwareId to hardwareIdSource
        }
        // A lower index means a higher priority. For example, a new Imei result (0) replaces a
        // stored AndroidId (2), while a new Serial result (1) does not replace a stored Imei (0).
        // A stored source missing from the list (-1) is always replaced.
        val sourceIndex = sourcesOrder.indexOf(hardwareIdSource)
        val currentSourceIndex = sourcesOrder.indexOf(currentSource)
        return if (sourceIndex < currentSourceIndex || currentSourceIndex == -1 ||
            sourceIndex == -1 // The impossible condition
        ) {
            hardwareId to hardwareIdSource
        } else {
            currentHardwareId to currentSource
        }
    }

    private fun resolveHardwareId(
        sources: List<HardwareIdSource>
    ): Pair<String, HardwareIdSource> {
        // The first source that yields an accepted value wins, so the order of the list is the
        // priority.
        sources.forEach { source ->
            val hardwareId = when (source) {
                AndroidId -> {
                    Settings.Secure.getString(
                        context.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                }
                Imei -> {
                    getImeiOrNull()
                }
                Serial -> {
                    getSerial()
                }
                WiFiMacAddress -> {
                    getWiFiMac().takeIf {
                        // The placeholder address is dropped and colons are stripped, so
                        // "12:34:56:78:9A:BC" becomes "123456789ABC".
                        it != "02:00:00:00:00:00"
                    }?.replace(":", "")
                }
                // Each call yields a new random value, so a Uuid id never matches a previously
                // computed one.
                Uuid -> UUID.randomUUID().toString()
                else -> null
            }
            // Null, empty and the listed fixed strings are skipped and the next source is tried.
            if (!hardwareId.isNullOrEmpty() &&
                hardwareId != "unknown" &&
                hardwareId != "0123456789ABCDEF"
            ) {
                return hardwareId to source
            }
        }
        // If no source gives an id, a zero id is reported with the Serial source.
        return "000000000000000" to Serial
    }

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    private fun getImeiOrNull() =
        try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            var imei: String? = null
            // Any failure while reading the device id becomes an empty string, which
            // resolveHardwareId then rejects.
            imei = try {
                // The getDeviceId in telephony manager can return null;
                // a null id is treated as an empty one.
                telephonyManager.deviceId ?: ""
            } catch (e: Exception) {
                ""
            }
            // Only the all-zero value becomes null; an empty value is passed through and is
            // rejected later by the emptiness check.
            if (imei.isNullOrEmpty() || imei != "000000000000000") {
                imei
            } else {
                null
            }
            // It can be thrown if the permission wasn't given.
        } catch (exc: SecurityException) {
            null
        }

    @Suppress("SwallowedException")
    private fun getSerial(): String {
        // From target SDK O on, Build.getSerial is called by reflection. If that call throws
        // SecurityException, the deprecated Build.SERIAL field is used instead; any other failure
        // gives an empty string.
        return if (context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.O) {
            try {
                // getSerial is static, so it is invoked with a null receiver.
                val deprecatedMethod = Build::class.java.getDeclaredMethod("getSerial")
                deprecatedMethod.invoke(null) as String
            } catch (e: InvocationTargetException) {
                if (e.cause is SecurityException) {
                    @Suppress("DEPRECATION")
                    Build.SERIAL
                } else ""
            } catch (e: Exception) {
                ""
            }
        } else {
            @Suppress("DEPRECATION")
            Build.SERIAL
        }
    }

    @Suppress("SwallowedException")
    private fun getWiFiMac(): String? {
        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The wifi manager may return the placeholder address (02:00:00:00:00:00), so the
        // address is also looked up in the network interfaces.
        val wifiMacAddress =
            try {
                wifiManager.connectionInfo?.macAddress
            } catch (e: SecurityException) {
                null
            }
        // Android 10 and higher: the MAC is derived from the IPv6 link-local addresses.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val macs = hashMapOf<String, String?>()
            try {
                // Maps each interface name to a derived MAC. Only the wlan0 entry is returned, so
                // a device without wlan0 gives null.
                for (networkInterface in Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    for (address in Collections.list(networkInterface.inetAddresses)) {
                        if (address.isLoopbackAddress) {
                            continue
                        }
                        // Only addresses whose text is empty or contains a colon go on to be
                        // treated as IPv6.
                        val mac = address.hostAddress?.uppercase(Locale.getDefault())?.takeIf {
                            it.isEmpty() || it.indexOf(':') >= 0
                        } ?: continue
                        val addressBytes = (address as Inet6Address).address
                        var macBytes: ByteArray? = null
                        // A MAC is built only from a 16-byte address whose bytes 0, 1, 11 and 12
                        // hold the fixed values tested. It takes bytes 8 to 10 and 13 to 15.
                        if (addressBytes != null && addressBytes.size == 16 && addressBytes[0] == (-2).toByte()) {
                            if (addressBytes[1] == (-128).toByte() && addressBytes[11] == (-1).toByte() && addressBytes[12] == (-2).toByte()) {
                                macBytes = ByteArray(6).apply {
                                    // Bit 1 of the first byte is flipped, so 0x00 becomes 0x02 and
                                    // 0x02 becomes 0x00.
                                    this[0] = (addressBytes[8].toInt() xor 2).toByte()
                                    this[1] = addressBytes[9]
                                    this[2] = addressBytes[10]
                                    this[3] = addressBytes[13]
                                    this[4] = addressBytes[14]
                                    this[5] = addressBytes[15]
                                }
                            }
                        }
                        // The entry is written for every non-loopback address examined, so an
                        // interface holds the value from its last such address, possibly null.
                        macs[networkInterface.name as String] =
                            macBytes?.toColonHex()
                    }
                }
                macs["wlan0"]
            } catch (exc: Exception) {
                null
            }
        } else if (wifiMacAddress == "02:00:00:00:00:00"
            || wifiMacAddress == null
        ) {
            // Before Q, a placeholder or missing wifi manager address leads to reading the first
            // line of the wlan0 address file.
            var reader: BufferedReader? = null
            try {
                reader = BufferedReader(
                    InputStreamReader(
                        FileInputStream("/sys/class/net/wlan0/address"),
                        Charset.defaultCharset()
                    )
                )
                reader.readLine()
            } catch (ex: Exception) {
                null
            } finally {
                // The reader is closed whatever happened, and an error while closing is ignored.
                try {
                    reader?.close()
                } catch (ignored: IOException) {
                }
            }.let { address ->
                if (!address.isNullOrEmpty()) {
                    address
                } else {
                    try {
                        // An empty or unreadable file falls back to wlan0's hardware address from
                        // NetworkInterface.
                        NetworkInterface.getByName("wlan0")?.let { wlan0 ->
                            wlan0.formatHardwareAddress()
                        }
                    } catch (ignored: Exception) {
                        null
                    }.let { formattedAddress ->
                        if (formattedAddress != null) {
                            // When that address exists, the first interface whose name contains
                            // "wlan0" is looked up and its address is returned. If that lookup
                            // fails or finds nothing, the address already formatted is kept.
                            try {
                                val wlanInterface = NetworkInterface.getNetworkInterfaces().asSequence().firstOrNull {
                                    return@firstOrNull it.name.contains("wlan0")
                                }
                                if (wlanInterface != null) {
                                    return@let wlanInterface.formatHardwareAddress()
                                }
                            } catch (ignored: Exception) {
                                // nothing to do
                            }
                        }
                        formattedAddress
                    }
                }
            }
        } else {
            wifiMacAddress
        }.let {
            // An empty result is mapped to the placeholder so that resolveHardwareId rejects it;
            // null stays null.
            if (it?.isEmpty() == true) "02:00:00:00:00:00" else it
        }
    }

    /**
     * Formats each byte as two uppercase hex digits joined by colons, so bytes 0x0A and 0xFF give
     * "0A:FF". A null or empty hardware address gives null.
     */
    private fun NetworkInterface.formatHardwareAddress(): String? {
        return hardwareAddress?.run {
            if (isNotEmpty()) {
                val hexChars = "0123456789ABCDEF".toCharArray()
                // Two characters per byte plus a colon between each pair, so 6 bytes need 17
                // characters.
                val builder = StringBuilder(size * 3 - 1)
                for ((i, byte) in this.withIndex()) {
                    val valueOfByte = byte.toInt() and 0xFF
                    if (i != 0) {
                        builder.append(':')
                    }
                    builder.append(hexChars[valueOfByte ushr 4])
                    builder.append(hexChars[valueOfByte and 0x0F])
                }
                builder.toString()
            } else null
        }
    }

    private fun ByteArray.toColonHex(): String? {
        if (isEmpty()) {
            return null
        }
        // The same colon-hex format is built with String.format, and the trailing colon added
        // after the last byte is removed.
        val stringBuilder = StringBuilder()
        for (b in this) {
            stringBuilder.append(String.format(Locale.US, "%02X:", b))
        }
        if (stringBuilder.isNotEmpty()) {
            stringBuilder.deleteCharAt(stringBuilder.length - 1)
        }
        return stringBuilder.toString()
    }

    companion object {
        /**
         * The index of each source in this list is its rank in calculateHardwareId.
         */
        private val sourcesOrder = listOf(Imei, Serial, AndroidId, WiFiMacAddress)
        private val nonImeiSources = listOf(Serial, AndroidId, WiFiMacAddress)
        internal val allSources = listOf(Imei, Serial, AndroidId, WiFiMacAddress)
    }
}
