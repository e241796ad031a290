/*
 * Sealed marker interface with no members; its direct implementers must share its module and
 * package.
 */
package app.core

public sealed interface SignalMarker2
