/*
 * AnyValueSerializer specialises ObjectSerializer to Any without adding members.
 */
package app.core

class AnyValueSerializer : ObjectSerializer<Any>()
