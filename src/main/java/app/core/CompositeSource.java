/*
 * Subinterface of BaseSource that declares no further methods.
 */
package app.core;

public interface CompositeSource extends BaseSource {
}
