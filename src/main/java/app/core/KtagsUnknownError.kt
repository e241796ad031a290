/*
 * Gives KtagsGeneralError a second name, KtagsUnknownError, in this package.
 */
package app.core

typealias KtagsUnknownError = KtagsGeneralError
