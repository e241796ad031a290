package app.core

/** The auto-login step's factory under the name MykSignInDependencies gives it. */
typealias AutoLoginComponentFactory = MykAutoLoginComponentFactory
