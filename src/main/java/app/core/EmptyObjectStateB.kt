/*
 * A separate ObjectSerializer subclass typed to Any, with no members of its own.
 */
package app.core

class EmptyObjectStateB : ObjectSerializer<Any>()
