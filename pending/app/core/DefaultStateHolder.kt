/*
 * Declares a private subclass of AbstractBase that adds no members of its own.
 */
package app.core

private class DefaultStateHolder : AbstractBase()
