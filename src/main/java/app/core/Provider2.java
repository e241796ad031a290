/*
 * Supplies an object on demand through provide.
 */
package app.core;

public interface Provider2 {
    Object provide();
}
