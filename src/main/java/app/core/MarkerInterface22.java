/*
 * Empty marker interface with no methods or constants.
 */
package app.core;

public interface MarkerInterface22 {}
