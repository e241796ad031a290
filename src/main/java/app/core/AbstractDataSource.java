/*
 * Abstract DataSourceSpec implementation that declares no members of its own.
 */
package app.core;

public abstract class AbstractDataSource implements DataSourceSpec {
}
