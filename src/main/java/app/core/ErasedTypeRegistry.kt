package app.core

/**
 * A GenericBase over Any, with no added members.
 */
class ErasedTypeRegistry : GenericBase<Any>()
