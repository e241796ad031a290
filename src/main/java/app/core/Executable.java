/*
 * One-method contract: execute produces a result as an untyped Object.
 */
package app.core;

public interface Executable {
    Object execute();
}
