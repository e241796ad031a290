/*
 * A mutable holder for one float scale, which starts at 0.0f because that is Java's default for
 * float fields.
 */
package app.core;

public final class ScaleHolder {
    public float scale;
}
