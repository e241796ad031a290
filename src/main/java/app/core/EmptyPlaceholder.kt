/*
 * Empty class with no members, state or declared supertypes.
 */
package app.core

class EmptyPlaceholder
