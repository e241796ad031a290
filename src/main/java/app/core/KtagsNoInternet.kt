/*
 * Gives KtagsNoConnection a second name, KtagsNoInternet, in this package.
 */
package app.core

typealias KtagsNoInternet = KtagsNoConnection
