/*
 * Abstract base for iterators that can remove elements, typed over nullable Any. Subclasses supply
 * every member.
 */
package app.core

public abstract class AbstractMutableIterator : MutableIterator<Any?>
