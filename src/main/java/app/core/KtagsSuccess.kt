/*
 * Gives the type Success a second name, KtagsSuccess, in this package.
 */
package app.core

typealias KtagsSuccess = Success
