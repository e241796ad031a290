/*
 * Groups a raw hardware id with two hash strings, compared by value.
 */
package app.core

data class HardwareId(
    val hardwareIdRaw: String,
    val hardwareMD5Hash: String,
    val hardwareSHA256Hash: String,
)
