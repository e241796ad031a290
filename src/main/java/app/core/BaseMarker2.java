/*
 * Abstract ComposableScreen base that adds no members or behavior of its own.
 */
package app.core;

public abstract class BaseMarker2 implements ComposableScreen {
}
