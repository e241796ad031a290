package app.core

/**
 * Adds no members; only its distinct type sets it apart from the other
 * GenericBase<Any> subclasses.
 */
class ClearStateFlow : GenericBase<Any>()
