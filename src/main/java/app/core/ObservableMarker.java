/*
 * Extends StreamSource and adds no members.
 */
package app.core;

public interface ObservableMarker  extends StreamSource {;
}
