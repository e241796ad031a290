package app.core

/** A keyed source that a ValueSelectorKey selects from. */
interface AlertBannerRefs<K : Any, V : Any> {
    val key: V
}
