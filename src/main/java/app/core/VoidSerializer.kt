package app.core

/**
 * Adds no members; all behaviour comes from BaseSerializer typed as Any.
 */
public class VoidSerializer : BaseSerializer<Any>()
