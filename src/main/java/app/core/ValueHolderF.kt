package app.core

/**
 * Declares no members; its only content is GenericBase with type argument Any.
 */
class ValueHolderF : GenericBase<Any>()
