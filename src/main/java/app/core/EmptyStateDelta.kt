/*
 * Adds no members and only fixes GenericBase's type argument to Any.
 */
package app.core

class EmptyStateDelta : GenericBase<Any>()
