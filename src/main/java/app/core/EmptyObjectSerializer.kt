package app.core

/**
 * Fixes the GenericBase type argument to Any and adds no members.
 */
class EmptyObjectSerializer : GenericBase<Any>()
