/*
 * An abstract base with no members of its own; it joins the Watchable and Identifiable contracts
 * for subclasses.
 */
package app.core;

public abstract class ObservableBase implements Watchable, Identifiable {
}
