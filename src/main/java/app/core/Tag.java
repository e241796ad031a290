/*
 * Interface with no members, usable only as a marker type.
 */
package app.core;

public interface Tag {
}
