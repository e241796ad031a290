package app.core

/** Gives the device's hardware id hashes to the native side (it waits for them). */
interface NativeHardwareIdProvider : MarkerContract {
    fun provideHardwareIdMD5(): String

    fun provideHardwareIdSHA256(): String
}
