package app.core

/**
 * Declares no members; its only content is GenericTypeReference with type argument Any.
 */
class ValueHolderF : GenericTypeReference<Any>()
