package app.core

/** The KSN core module's name for [ModuleSpec]: the specs the modular service locator is built from. */
typealias ServiceLocatorModuleSpec = ModuleSpec
