package app.core

/**
 * Fixes the type argument of hn9 to Any?, so null fits.
 */
class AnyValueHolder3: hn9<Any?>()
