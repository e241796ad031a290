/*
 * A test on any object; test returns whether the value passes.
 */
package app.core;

public interface ObjectFilter {
    boolean test(Object value);
}
