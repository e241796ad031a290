package app.core

/**
 * Declares no members; its only content is the supertype GenericTypeReference<Any>.
 */
class ValueHolderC : GenericTypeReference<Any>()
