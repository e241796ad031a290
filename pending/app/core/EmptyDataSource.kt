package app.core

/**
 * Declares nothing of its own; all behaviour comes from TypeHolder<Any>.
 */
class EmptyDataSource : TypeHolder<Any>()
