package app.core

/**
 * Adds no members; only its distinct type sets it apart from the other
 * DelegateGenericDelegate<Any> subclasses.
 */
class LoadingStateFlow : DelegateGenericDelegate<Any>()
