package app.core

/**
 * An [ObjectSerializer] specialized for [Any] reference objects.
 *
 * @see ObjectSerializer for base functionality
 */
public class ObjectHolder3 : ObjectSerializer<Any>()
