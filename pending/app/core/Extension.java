/*
 * Subtype of ArtifactLocation that declares no members of its own.
 */
package app.core;

public interface Extension extends ArtifactLocation {
}
