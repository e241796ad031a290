/*
 * ObjectSerializer typed to Any that adds no members of its own.
 */
package app.core

class ObjectSerializer4 : ObjectSerializer<Any>()
