/*
 * ObjectSerializer typed to Any? that declares nothing itself.
 */
package app.core

class UntypedObjectAdapter : ObjectSerializer<Any?>()
