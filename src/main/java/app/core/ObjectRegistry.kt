package app.core

/**
 * Concrete subclass of GenericBase with Any as its type argument and an empty body.
 */
class ObjectRegistry : GenericBase<Any>()
