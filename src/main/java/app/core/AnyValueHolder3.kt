package app.core

/**
 * Fixes the type argument of GenericBase to Any?, so null fits.
 */
class AnyValueHolder3: GenericBase<Any?>()
