/*
 * ObjectSerializer for Any, adding no members to the base.
 */
package app.core

class EmptyObjectSpec : ObjectSerializer<Any>()
