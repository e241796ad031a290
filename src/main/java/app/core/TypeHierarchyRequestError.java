/*
 * Error type that only passes its fixed type string to TypeHolder.
 */
package app.core;

public final class TypeHierarchyRequestError extends TypeHolder {
    public TypeHierarchyRequestError() {
        super("androidx.credentials.TYPE_HIERARCHY_REQUEST_ERROR");
    }
}
