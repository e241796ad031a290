/*
 * Abstract type that implements Flow2 and declares no members of its own.
 */
package app.core;

public abstract class BaseObserver
        implements Flow2 {
}
