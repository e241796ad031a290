package app.core;

/**
 * Empty interface in app.core with no methods; it is a separate type from java.util.Optional.
 */
public interface Optional {
}
