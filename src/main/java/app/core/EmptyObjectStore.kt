package app.core

/**
 * Adds no members to ActivityTracker2; it only fixes the type argument to Any.
 */
class EmptyObjectStore : ActivityTracker2<Any>()
