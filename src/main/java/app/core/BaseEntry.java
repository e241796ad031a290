/*
 * Abstract subclass of AbstractStateHolder that declares no members of its own.
 */
package app.core;

public abstract class BaseEntry extends AbstractStateHolder {
}
