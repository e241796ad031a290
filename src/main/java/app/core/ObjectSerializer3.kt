package app.core

/**
 * Declares no members; all behavior comes from BaseObjectSerializer over Any.
 */
public class ObjectSerializer3 : BaseObjectSerializer<Any>()
