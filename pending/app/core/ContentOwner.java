/*
 * Interface that adds no members of its own; implementing it means implementing ComponentHost2.
 */
package app.core;

public interface ContentOwner extends ComponentHost2 {
}
