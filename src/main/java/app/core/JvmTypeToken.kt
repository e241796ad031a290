package app.core

/** Kodein's JVM type token, the result of [TypeTokens] that the bindings cast to their type (one alias: the pending bindings that name it GenericTypeToken, JavaTypeToken or ResolvedType import this one as that name when they come in). */
typealias JvmTypeToken<T> = org.kodein.type.JVMTypeToken<T>
