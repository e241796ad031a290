/*
 * Abstract subclass of CollectorBase that declares no members of its own.
 */
package app.core;

public abstract class AbstractCollector extends CollectorBase {
}
