/*
 * Interface extending SourceBase with no members of its own.
 */
package app.core;

public interface ActionSource extends SourceBase {
}
