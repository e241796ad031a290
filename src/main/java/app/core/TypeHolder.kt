/*
 * Abstract base whose instances carry a type string fixed at construction.
 */
package app.core

abstract class TypeHolder(val type: String)
