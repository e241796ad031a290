package app.core;

// marker
public abstract class BaseMarker {
}
