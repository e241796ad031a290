/*
 * Holds one shared BoundsSpec built once from fixed constructor arguments.
 */
package app.core;

public abstract class DefaultSettings {
    public static final BoundsSpec DEFAULT = new BoundsSpec(0, Boolean.FALSE, 7, 0, 121);
}
