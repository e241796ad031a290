/*
 * Subtype of LayoutElement that declares no members of its own.
 */
package app.core;

public interface LayoutMarker extends LayoutElement {
}
