package app.core

/** The device's name as shown to the user (manufacturer and model) and its Android release. */
interface DeviceInfoProvider {
    val name: String
    val model: String
    val release: AppVersion
}
