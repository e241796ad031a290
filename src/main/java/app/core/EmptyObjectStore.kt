package app.core

/**
 * Adds no members to GenericBase; it only fixes the type argument to Any.
 */
class EmptyObjectStore : GenericBase<Any>()
