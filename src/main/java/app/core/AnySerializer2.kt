/*
 * InjectedSerializer is an ObjectSerializer for Any with an empty body.
 */
package app.core

class InjectedSerializer : ObjectSerializer<Any>()
