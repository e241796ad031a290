/*
 * Contract for a named operation that combines two values into one result.
 */
package app.core;

public interface NamedBinaryFunction {
    Object combine(Object obj, Object obj2);

    String getName();
}
