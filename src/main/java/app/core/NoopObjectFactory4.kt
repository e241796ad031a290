package app.core

/**
 * An ObjectSerializer over Any that declares no members of its own.
 */
class NoopObjectFactory4 : ObjectSerializer<Any>()
