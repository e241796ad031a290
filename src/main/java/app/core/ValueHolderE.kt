package app.core

/**
 * Declares no members; everything comes from the GenericTypeReference<Any> supertype.
 */
class ValueHolderE : GenericTypeReference<Any>()
