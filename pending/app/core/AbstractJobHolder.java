/*
 * Abstract base that implements Flow2 and adds no members of its own.
 */
package app.core;

public abstract class AbstractJobHolder implements Flow2 {}
