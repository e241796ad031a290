/*
 * An empty interface with no methods, used only as a type named Stub.
 */
package app.core;

public interface Stub {
}
