package app.core

/**
 * Adds no members; all behaviour comes from GenericBase typed as Any.
 */
public class NothingSerializer : GenericBase<Any>()
