/*
 * ObjectSerializer bound to Any that adds nothing to its base.
 */
package app.core

class EmptyDataSerializer : ObjectSerializer<Any>()
