package app.core

/**
 * Declares no members; all behaviour comes from GenericBase with type argument Any.
 */
class ValueHolderA : GenericBase<Any>()
