package app.core;

/**
 * Implements EventHandler and declares no members.
 */
public final class EmptyHandler implements EventHandler {
}
