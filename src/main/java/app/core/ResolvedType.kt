package app.core

/** Kodein's JVM type token, the result of [TypeTokens] that the bindings cast to their type. */
typealias ResolvedType<T> = org.kodein.type.JVMTypeToken<T>
