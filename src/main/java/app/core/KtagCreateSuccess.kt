/*
 * The name used for SuccessResult2 where a tag is created.
 */
package app.core

typealias KtagCreateSuccess = SuccessResult2
