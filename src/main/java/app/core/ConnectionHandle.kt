package app.core

/**
 * The name the interactors give a tag's connection.
 */
typealias ConnectionHandle = KtagConnection
