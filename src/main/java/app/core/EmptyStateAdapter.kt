/*
 * Specializes GenericBase to Any with no members of its own.
 */
package app.core

public class EmptyStateAdapter() : GenericBase<Any>() {
}
