package app.core

/** The context that DI lookups run in (Kodein's DIContext: a type and a value of it). */
typealias AppComponentApi = org.kodein.di.DIContext<*>
