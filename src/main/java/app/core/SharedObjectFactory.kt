package app.core

/**
 * It only fixes GenericBase's type argument to Any and adds nothing.
 */
class SharedObjectFactory : GenericBase<Any>()
