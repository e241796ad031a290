/*
 * An empty abstract class: it declares no fields or methods and cannot be created directly.
 */
package app.core;

public abstract class BaseAbstract {
}
