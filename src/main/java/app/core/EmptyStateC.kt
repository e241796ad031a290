/*
 * Declares nothing of its own; it is GenericBase<Any> under a distinct class.
 */
package app.core

class EmptyStateC:GenericBase<Any>()
