/*
 * Adds no members to MarkerBase; it only provides a distinct subtype.
 */
package app.core;

public interface EcMarkerInterface extends MarkerBase {
}
