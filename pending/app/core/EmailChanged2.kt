/*
 * DialogEvent that carries one email string and is compared by value.
 */
package app.core

data class EmailChanged(val email: String) : DialogEvent
