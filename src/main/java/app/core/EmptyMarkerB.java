/*
 * Declares no methods; implementing it adds nothing but the type.
 */
package app.core;

public interface EmptyMarkerB {}
