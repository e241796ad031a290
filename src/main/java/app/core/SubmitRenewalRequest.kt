/*
 * State holding an action string and an untyped list of params.
 */
package app.core

internal data class SubmitRenewalRequest(val action: String, val params: List<*>) : MyKState
