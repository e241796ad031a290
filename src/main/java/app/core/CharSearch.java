/*
 * Returns a position found in the text, searching from a start index.
 */
package app.core;

public interface CharSearch {
    int indexOf(int startIndex, CharSequence text);
}
