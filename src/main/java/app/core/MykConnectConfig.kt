/*
 * Holds the device and user details for the connection; toString replaces the generated one and
 * lists a vpnAgentId entry before the declared fields.
 */
package app.core

data class MykConnectConfig(
    val deviceName: String,
    val isTablet: Boolean,
    val osVersion: Int,
    val osType: Int,
    val vendorName: String,
    val userDefinedDeviceName: String
) {
    // The agent id is always reported empty.
    override fun toString(): String {
        return "MykConnectConfig(vpnAgentId=, deviceName=$deviceName, isTablet=$isTablet, osVersion=$osVersion, " +
            "osType=$osType, vendorName=$vendorName, userDefinedDeviceName=$userDefinedDeviceName)"
    }
}
