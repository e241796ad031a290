/*
 * Holds one static KeyOptions, built once from the three short keys "nm", "r" and "hd".
 */
package app.core;

public abstract class ArgumentKeys {
    public static final KeyOptions keys = KeyOptions.of("nm", "r", "hd");
}
