package app.core

/**
 * Adds no members to GenericBase; instances differ only by class.
 */
class EmptyStateA : GenericBase<Any>()
