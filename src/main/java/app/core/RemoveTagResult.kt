/*
 * Another name for KtagRemoveResult, which RemoveTagSuccess and RemoveTagNotFound implement.
 */
package app.core

typealias RemoveTagResult = KtagRemoveResult
