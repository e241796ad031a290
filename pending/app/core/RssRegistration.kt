/*
 * Wraps one RegistrationDataWithAppName as a SignalMarker, so equality, hash and string form all
 * come from that value alone.
 */
package app.core

class RssRegistration(
    val registrationDataWithAppName: RegistrationDataWithAppName
) : SignalMarker {

    override fun equals(other: Any?): Boolean {
        return other is RssRegistration &&
            registrationDataWithAppName == other.registrationDataWithAppName
    }

    override fun hashCode(): Int {
        return registrationDataWithAppName.hashCode()
    }

    override fun toString(): String {
        return "Rss(registrationDataWithAppName=$registrationDataWithAppName)"
    }
}
