/*
 * A member-free GenericBase<Any> subclass, distinguishable from the others only by type.
 */
package app.core

class EmptyStateD : GenericBase<Any>()
