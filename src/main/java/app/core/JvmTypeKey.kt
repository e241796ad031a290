package app.core

/** Kodein's JVM type token, the result of [TypeTokens] that the bindings cast to their type. */
typealias JvmTypeKey<T> = org.kodein.type.JVMTypeToken<T>
