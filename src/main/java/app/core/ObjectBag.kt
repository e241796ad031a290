/*
 * An ObjectSerializer over Any with no members of its own.
 */
package app.core

public class ObjectBag : ObjectSerializer<Any>()
