package app.core;

/**
 * Extends ScreenDensity and declares no members of its own.
 */
public interface DrawScopeExt extends ScreenDensity {
}
