/*
 * A serializable auto-login action carrying its type arguments.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class AutoLogin(val args: AutoLoginTypeArgs) : AutoLoginAction
