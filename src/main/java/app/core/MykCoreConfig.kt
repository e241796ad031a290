/*
 * Configuration holding a data directory, a device locale and server endpoints; equality compares
 * exactly these three, and toString prints them alongside fixed values.
 */
package app.core

import java.io.File

class MykCoreConfig(
    val mykDataDir: File,
    val deviceLocale: String,
    val infrastructure: ServerEndpoints
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MykCoreConfig) return false
        if (mykDataDir != other.mykDataDir) return false
        if (deviceLocale != other.deviceLocale) return false
        if (infrastructure != other.infrastructure) return false
        return true
    }

    /**
     * The fixed numbers are the same for every instance, so they only shift the hash, and equal
     * configs still hash equally.
     */
    override fun hashCode(): Int {
        // The product version is empty, the app id is 2415 and the service id is 41.
        var result = 2415.hashCode()
        result = 31 * result + mykDataDir.hashCode()
        result = 31 * result + 41.hashCode()
        result = 31 * result + deviceLocale.hashCode()
        result = 31 * result + infrastructure.hashCode()
        return result
    }

    /**
     * Product version, app id and service id are printed as fixed text, not read from fields.
     */
    override fun toString(): String {
        return "MykCoreConfiguration(productVersion=, appId=YOUR_APP_ID, mykDataDir=$mykDataDir, mykServiceId=41, deviceLocale=$deviceLocale, infrastructure=$infrastructure)"
    }
}
