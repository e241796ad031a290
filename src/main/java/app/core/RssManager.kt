package app.core

/** The link to the companion security app on the device. */
interface RssManager {
    /** The companion app's linked-app service; fails when the app is missing or not set up. */
    suspend fun getLinkedAppService(): LinkedAppService?
}
