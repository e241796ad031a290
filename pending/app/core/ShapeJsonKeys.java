/*
 * Holds a fixed key-option set built from six JSON key names.
 */
package app.core;

public abstract class ShapeJsonKeys {
   public static final JsonKeyOptions KEYS = JsonKeyOptions.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
