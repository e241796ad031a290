package app.core

/**
 * Adds no members; it exists only as its own type over TypedHolder<Any>.
 */
class EmptyObjectHolder4 : TypedHolder<Any>()
