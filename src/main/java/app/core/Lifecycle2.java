package app.core;

/**
 * Extends ScreenParams and adds no members.
 */
public interface Lifecycle2 extends ScreenParams {
}
