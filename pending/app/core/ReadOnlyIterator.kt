/*
 * Iterates over a text layout's labels by forwarding every call to one iterator.
 */
package app.core

public class ReadOnlyIterator(
    textLayout: TextLayout
) : Iterator<Label> {
    /**
     * The iterator is taken once, at construction.
     */
    public val delegate: Iterator<Label> = textLayout.labels.iterator()

    override fun hasNext(): Boolean = delegate.hasNext()

    override fun next(): Label = delegate.next()
}
