package app.core;

/**
 * Adds nothing to ScreenCallback and declares no members of its own.
 */
public interface ViewStateListener extends ScreenCallback {
}
