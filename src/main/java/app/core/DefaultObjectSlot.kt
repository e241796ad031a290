/*
 * ObjectSerializer over Any that adds no members of its own.
 */
package app.core

public class DefaultObjectSlot : ObjectSerializer<Any>()
