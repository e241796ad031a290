/*
 * Serializable SSO dialog config that wraps an SsoDialogType and prints as Sso. A secondary
 * constructor takes an SsoDialogGeneralError and casts it to SsoDialogType.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.main.sso.dialog.model.SsoDialogGeneralError
import kotlinx.serialization.Serializable

@Serializable
data class SsoDialog(val ssoDialogType: SsoDialogType) : SsoDialogConfig {

    constructor(ssoDialogType: SsoDialogGeneralError) : this(ssoDialogType = ssoDialogType as SsoDialogType)

    override fun toString(): String = "Sso(ssoDialogType=$ssoDialogType)"
}
