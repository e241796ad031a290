/*
 * Declares no members beyond those of ObjectSerializer over Any.
 */
package app.core

public class ObjectSet : ObjectSerializer<Any>()
