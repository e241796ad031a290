package app.core

/**
 * A GenericBase typed to Unit, for results that carry no value.
 */
class VoidResult : GenericBase<Unit>()
