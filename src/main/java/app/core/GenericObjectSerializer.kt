/*
 * ObjectSerializer fixed to Any, declaring no behaviour of its own.
 */
package app.core

class GenericObjectSerializer : ObjectSerializer<Any>()
