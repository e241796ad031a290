package app.core

/**
 * Fixes GenericBase's type argument to Any and declares nothing more.
 */
class GenericObjectRegistry : GenericBase<Any>()
