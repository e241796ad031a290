package app.core

/**
 * GenericBase with Any as its type argument; it adds no members.
 */
class ObjectStateHolder : GenericBase<Any>()
