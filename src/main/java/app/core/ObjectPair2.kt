/*
 * Holds two nullable values; as a plain class it compares by identity.
 */
package app.core

class ObjectPair2(val first: Any?, val second: Any?)
