/*
 * Abstract base whose subclasses map one string to another through transform.
 */
package app.core

public abstract class StringTransformer {
    public abstract fun transform(value: String): String
}
