package app.core

/** A binding as the DI builder takes it: Kodein's DIBinding. */
typealias BindingResult = org.kodein.di.bindings.DIBinding<*, *, *>
