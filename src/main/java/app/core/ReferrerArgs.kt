/*
 * Serializable argument holder for a referrer code. toString prints it as Args.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
data class ReferrerArgs(val referrerCode: String) {
    override fun toString(): String = "Args(referrerCode=$referrerCode)"
}
