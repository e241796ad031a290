package app.core

/**
 * Declares no members; everything comes from the GenericBase<Any> supertype.
 */
class ValueHolderE : GenericBase<Any>()
