package app.core

/** A base class for [MutableCollection] implementations. */
abstract class BaseMutableCollection<T> : MutableCollection<T>
