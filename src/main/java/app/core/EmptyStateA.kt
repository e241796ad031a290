package app.core

/**
 * Adds no members to EmptyState; instances differ only by class.
 */
class EmptyStateA : EmptyState<Any>()
