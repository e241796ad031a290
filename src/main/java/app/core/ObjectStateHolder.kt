package app.core

/**
 * GenericTypeHolder with Any as its type argument; it adds no members.
 */
class ObjectStateHolder : GenericTypeHolder<Any>()
