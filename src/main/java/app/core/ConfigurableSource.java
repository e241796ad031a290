/*
 * Marks a kind of base source and adds no members of its own.
 */
package app.core;

public interface ConfigurableSource extends BaseSource {
}
