/*
 * Sealed marker: implementers must live in this module and package.
 */
package app.core

sealed interface Marker10
