package app.core

/** What an inBindSet block receives: Kodein's DI.Builder.SetBinder, which adds bindings to a set. */
typealias BindSetBuilder = org.kodein.di.DI.Builder.SetBinder<Any>
