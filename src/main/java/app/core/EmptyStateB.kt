package app.core

/**
 * Adds no members to GenericBase; instances differ only by class.
 */
class EmptyStateB : GenericBase<Any>()
