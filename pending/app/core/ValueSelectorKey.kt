/*
 * Keys by the source's key plus the selector's identity, so two keys are equal only when they
 * share the same selector instance.
 */
package app.core

class ValueSelectorKey<K : Any, V : Any, I : Any>(
    val source: AlertBannerRefs<K, V>,
    val selector: (V) -> I,
) : KeyHolder<V> {

    override val value: V = source.key

    override fun equals(other: Any?): Boolean =
        other is ValueSelectorKey<*, *, *> &&
            source.key == other.source.key &&
            selector === other.selector

    override fun hashCode(): Int = 31 * source.key.hashCode() + selector.hashCode()
}
