package app.core

/**
 * Sets GenericBase's type argument to Any and leaves the body empty.
 */
class UntypedRegistry : GenericBase<Any>()
