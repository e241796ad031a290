/*
 * Declares a predicate that accepts or rejects a given content type.
 */
package app.core;

public interface ItemFilter2 {
   boolean accepts(ContentType type);
}
