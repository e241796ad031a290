package app.core

/**
 * Declares no members; its only content is the supertype GenericBase<Any>.
 */
class ValueHolderC : GenericBase<Any>()
