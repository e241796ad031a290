package app.core

/**
 * Declares no members; all behavior comes from GenericBase over Any.
 */
public class ObjectSerializer3 : GenericBase<Any>()
