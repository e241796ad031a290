package app.core

/** Key of a native service locator module; specs name the modules they need by these keys. */
interface ModuleDependency
