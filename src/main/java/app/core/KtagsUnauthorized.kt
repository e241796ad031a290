/*
 * Gives KtagsUnauthorizedResult a second name, KtagsUnauthorized, in this package.
 */
package app.core

typealias KtagsUnauthorized = KtagsUnauthorizedResult
