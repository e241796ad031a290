package app.core

/** The base class `SingletonHolder` (the Java form of a Kotlin object) extends; it declares nothing more. */
abstract class EmptyBase
