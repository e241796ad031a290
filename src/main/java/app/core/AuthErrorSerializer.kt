/*
 * Serializable sign-up auth error identified in encoded data by its fixed serial name, not its
 * class name.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dorrarex.platform.components.myk.auth.main.signup.component.DefaultMykSignUpComponent.DialogConfig.AuthError")
data class SignUpAuthError(
	val dialogType: MykAuthErrorDialogType,
)
