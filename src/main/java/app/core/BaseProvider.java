package app.core;

/**
 * Abstract LoaderBase implementation adding no members of its own.
 */
public abstract class BaseProvider implements LoaderBase {
}
