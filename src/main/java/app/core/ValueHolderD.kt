package app.core

/**
 * Declares no members; all behaviour comes from GenericBase with Any.
 */
class ValueHolderD : GenericBase<Any>()
