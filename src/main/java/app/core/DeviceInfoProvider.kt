package app.core

/** The device's name as shown to the user (manufacturer and model). */
interface DeviceInfoProvider {
    val name: String
}
