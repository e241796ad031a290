/*
 * Serializable AutoLoginOutcome case carrying an AutoLoginAction2, printed with an Error label.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
internal data class AutoLoginArgsWrapper(val autoLoginTypeArgs: AutoLoginAction2) : AutoLoginOutcome {
    override fun toString(): String = "Error(autoLoginTypeArgs=$autoLoginTypeArgs)"
}
