/*
 * Holds one shared AppLogger created when the class loads.
 */
package app.core;

public abstract class Defaults {
    public static final AppLogger logger = new AppLogger();
}
