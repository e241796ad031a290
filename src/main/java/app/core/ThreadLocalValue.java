/*
 * Abstract ThreadLocal base; each thread holds its own value.
 */
package app.core;

public abstract class ThreadLocalValue extends ThreadLocal {}
