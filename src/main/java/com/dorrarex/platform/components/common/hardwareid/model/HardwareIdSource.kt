package com.dorrarex.platform.components.common.hardwareid.model

/**
 * HardwareId source.
 */
public enum class HardwareIdSource {
    /**
     * IMEI.
     */
    Imei,

    /**
     * Serial number.
     */
    Serial,

    /**
     * Wi-Fi mac address.
     */
    WiFiMacAddress,

    /**
     * Android ID.
     */
    AndroidId,

    /**
     * Advertising id.
     */
    AdvertisingId,

    /**
     * UUID.
     */
    Uuid,

    /**
     * RssLib id.
     */
    RssLib,

    /**
     * Unknown source.
     */
    Unknown,
}
