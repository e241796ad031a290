/*
 * The type that creating a tag returns, under another name.
 */
package app.core

typealias KtagCreateResult = Marker9
