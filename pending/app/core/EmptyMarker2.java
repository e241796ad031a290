/*
 * Shared single instance of a MarkerBase subclass that adds no members.
 */
package app.core;

public final class EmptyMarker2 extends MarkerBase {
    public static final EmptyMarker2 INSTANCE = new EmptyMarker2();
}
