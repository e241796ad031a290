/*
 * Final class implementing ItemContract that declares no members of its own.
 */
package app.core;

public final class DefaultItemContract implements ItemContract {
}
