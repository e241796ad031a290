/*
 * A member-less interface that only marks implementing types as Navigable.
 */
package app.core;

public interface Navigable {
}
