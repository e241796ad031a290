package app.core

/** The builder that a DI connection module fills: Kodein's DI.Builder (see [DiBuilder]). */
typealias DiModuleBuilder = org.kodein.di.DI.Builder
