package app.core

/**
 * Declares no members; everything comes from the GenericBase<Any> supertype.
 */
class ValueHolderB : GenericBase<Any>()
