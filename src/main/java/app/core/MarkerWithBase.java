/*
 * Adds no members to ParentMarker; implementers carry both types with nothing more.
 */
package app.core;

public interface MarkerWithBase extends ParentMarker {
}
