/*
 * Immutable Compose UI state for a connection screen; toString passes the email through
 * EmailText.format rather than printing it as stored.
 */
package app.core

import androidx.compose.runtime.Stable

@Stable
internal data class ConnectionState(
    val actions: ReadOnlyList<*>,
    val isConnected: Boolean,
    val email: String,
    val isShowBottomSheet: Boolean,
) {
    override fun toString(): String {
        val formattedEmail = EmailText.format(email)
        return "State(actions=$actions, isConnected=$isConnected, email=$formattedEmail, isShowBottomSheet=$isShowBottomSheet)"
    }
}
