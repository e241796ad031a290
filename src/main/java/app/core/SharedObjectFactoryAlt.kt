package app.core

/**
 * It only fixes TypeCarrier's type argument to Any and adds nothing.
 */
class SharedObjectFactoryAlt : TypeCarrier<Any>()
