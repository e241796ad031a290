/*
 * Holds a ConfigBuilder receiver lambda that does nothing to the builder.
 */
package app.core

public val ignoreArgumentLambda: (ConfigBuilder.() -> Unit) = {}
