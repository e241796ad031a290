package app.core

/**
 * It only fixes GenericBase's type argument to Any and adds nothing.
 */
class SharedObjectFactoryC : GenericBase<Any>()
