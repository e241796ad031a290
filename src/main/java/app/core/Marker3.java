package app.core;

/**
 * Type tag; implementing it adds no methods.
 */
public interface Marker3 {
    // Marker only - no members
}
