package app.core

/**
 * An ObjectSerializer over Any that declares no members of its own.
 */
class NoopObjectFactory5 : ObjectSerializer<Any>()
