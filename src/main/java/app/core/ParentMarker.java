package app.core;

/** Base marker of the sign-up DI bindings' keys (MarkerWithBase). */
public interface ParentMarker {
}
