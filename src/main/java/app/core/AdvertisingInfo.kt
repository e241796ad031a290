package app.core

/** The device's advertising id (Google's, else Huawei's), or null when none is available. */
interface AdvertisingInfo {
    suspend fun getAdvertisingId(): String?
}
