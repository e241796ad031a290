/*
 * Extends ScaleEffectProvider and declares nothing more of its own.
 */
package app.core;

public interface ContextMarker extends ScaleEffectProvider {;
}
