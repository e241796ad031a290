/*
 * AuthEvent that carries the changed email address as a string.
 */
package app.core

internal data class EmailChanged(val email: String) : AuthEvent
