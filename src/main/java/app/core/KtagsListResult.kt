/*
 * Gives KtagsLoadResult a second name, KtagsListResult, in this package.
 */
package app.core

typealias KtagsListResult = KtagsLoadResult
