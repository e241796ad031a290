package app.core

/**
 * Adds no members; all behaviour comes from BaseSerializer typed as Any.
 */
public class NothingSerializer : BaseSerializer<Any>()
