package app.core

/**
 * Fixes the GenericTypeHolder type argument to Any and adds no members.
 */
class EmptyObjectSerializer : GenericTypeHolder<Any>()
