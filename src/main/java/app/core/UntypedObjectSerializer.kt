/*
 * ObjectSerializer over Any that adds nothing to its base class.
 */
package app.core

class UntypedObjectSerializer : ObjectSerializer<Any>()
