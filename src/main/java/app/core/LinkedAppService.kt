package app.core

/** The companion security app's linked-app service: data it hands to this app on request. */
interface LinkedAppService {
    /** Fails when the companion app's service is older than [version]. */
    fun checkApiVersion(version: Int)

    /** The companion app's answer to [action], read as [type]. */
    fun <T> requestData(action: String, type: Class<T>): T?
}
