package app.core

/**
 * Adds no members; all behaviour comes from Store<Any>.
 */
class EmptyStoreHolder : Store<Any>()
