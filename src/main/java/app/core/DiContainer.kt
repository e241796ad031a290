package app.core

/** The app's DI container: Kodein's DI. */
typealias DiContainer = org.kodein.di.DI
