package app.core

/**
 * Declares no members; all behaviour comes from GenericTypeReference with Any.
 */
class ValueHolderD : GenericTypeReference<Any>()
