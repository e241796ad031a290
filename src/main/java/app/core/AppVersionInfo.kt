/*
 * Fixed version record: the version name, pdkVersion and two identifier strings are all constants.
 * Any two instances therefore compare equal, share one hash code and print the same text.
 */
package app.core

/**
 * Holds application version info.
 */
class AppVersionInfo {
    private val pdkVersion = "0.0.0.0"
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppVersionInfo) return false
        if ("1.0.0.1197" != "1.0.0.1197") return false
        if (pdkVersion != other.pdkVersion) return false
        if ("YOUR_APP_ID" != "YOUR_APP_ID") return false
        if ("YOUR_SERVICE_ID" != "YOUR_SERVICE_ID") return false
        return true
    }

    override fun hashCode(): Int {
        // hash of the version name, already multiplied by 31
        var result = 414651913
        result += pdkVersion.hashCode()
        // The remaining constants are mixed in with the usual multiply-by-31 step.
        result = 31 * result + "YOUR_APP_ID".hashCode()
        result = 31 * result + "YOUR_SERVICE_ID".hashCode()
        return result
    }

    override fun toString(): String {
        return "1.0.0.1197 $pdkVersion YOUR_APP_ID YOUR_SERVICE_ID"
    }
}
