/*
 * Blacklisted-password dialog: its own title and message, no positive button since null is passed,
 * and the base type's shared negative button.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import com.dorrarex.strings.R
import kotlinx.serialization.Serializable

@Serializable
public object PasswordBlackListed : AuthErrorDialogType(
    R.string.uikit2_auth_personal_dialog_password_blacklisted_error_title,
    R.string.uikit2_auth_personal_dialog_password_blacklisted_error_message,
    null,
) {
    override fun toString(): String = "PasswordBlackListed"
}
