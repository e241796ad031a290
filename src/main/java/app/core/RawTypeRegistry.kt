package app.core

/**
 * An empty GenericBase subclass over Any.
 */
class RawTypeRegistry : GenericBase<Any>()
