/*
 * Abstract read-only Set of Any that adds no members of its own.
 */
package app.core

public abstract class ImmutableSet : kotlin.collections.Set<Any>
