/*
 * Interface that extends ReportMarker and adds no members of its own.
 */
package app.core;

public interface ExtendedMarker extends ReportMarker {
}
