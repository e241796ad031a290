package app.core

/**
 * Represents object creating action
 * @param configuration Object configuration
 * @param instance Instance of created object
 * @param key Key of the object, the configuration by default
 */
data class Created<out C : Any, out I : Any>(
    override val configuration: C,
    val instance: I,
    override val key: Any = configuration,
) : StackItem()
