/*
 * Bad-certificate dialog: connection-error title, bad-certificate message and a positive button,
 * while the negative button stays the base type's default.
 */
package com.dorrarex.platform.components.uikit.compose.widgets.dialogs

import com.dorrarex.strings.R
import kotlinx.serialization.Serializable

@Serializable
public object BadCertificate : AuthErrorDialogType(
    R.string.uikit2_custom_auth_personal_dialog_connection_error_title,
    R.string.uikit2_auth_personal_dialog_bad_certificate_message,
    R.string.uikit2_auth_personal_dialog_positive_button,
) {
    /**
     * The bare name, not the default name-and-hash string.
     */
    override fun toString(): String = "BadCertificate"
}
