/*
 * Declares no members; implementing it only gives a type the Tag label.
 */
package app.core;

public interface Tag {
}
