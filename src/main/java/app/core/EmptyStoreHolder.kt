package app.core

/**
 * Adds no members; all behaviour comes from GenericBase<Any>.
 */
class EmptyStoreHolder : GenericBase<Any>()
