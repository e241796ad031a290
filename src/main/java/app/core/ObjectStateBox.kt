package app.core

/**
 * Fixes the held type to Any and adds nothing to GenericTypeHolder.
 */
class ObjectStateBox : GenericTypeHolder<Any>()
