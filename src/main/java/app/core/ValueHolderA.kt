package app.core

/**
 * Declares no members; all behaviour comes from GenericTypeReference with type argument Any.
 */
class ValueHolderA : GenericTypeReference<Any>()
