package app.core

/**
 * Fixes the held type to Any and adds nothing to GenericBase.
 */
class ObjectStateBox : GenericBase<Any>()
