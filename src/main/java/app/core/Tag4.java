package app.core;

/**
 * Empty interface with no methods.
 */
public interface Tag4 {
}
