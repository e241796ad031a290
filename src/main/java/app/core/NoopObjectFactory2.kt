package app.core

/**
 * An ObjectSerializer over Any that declares no members of its own.
 */
class NoopObjectFactory2 : ObjectSerializer<Any>()
