/*
 * Data class wrapping a list of License entries, with generated equality.
 */
package app.core

data class Licenses(
	val licenses: List<License>
)
