package app.core

/** Something that holds a key value (ValueSelectorKey). */
interface KeyHolder<V> {
    val value: V
}
