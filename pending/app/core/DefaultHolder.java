/*
 * Holds one shared StateHolder4, created once when this class loads.
 */
package app.core;

public abstract class DefaultHolder {
    public static final StateHolder4 instance = new StateHolder4();
}
