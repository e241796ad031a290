package app.core

/** Kodein's JVM type token, the result of [TypeTokens] that the bindings cast to their type. */
typealias JavaTypeToken<T> = org.kodein.type.JVMTypeToken<T>
