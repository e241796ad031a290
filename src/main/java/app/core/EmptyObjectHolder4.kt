package app.core

/**
 * Adds no members; it exists only as its own type over GenericBase<Any>.
 */
class EmptyObjectHolder4 : GenericBase<Any>()
