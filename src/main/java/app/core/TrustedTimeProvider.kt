package app.core

/** The wizard configuration's source of the current time (the app hands in its UTC clock, NowProvider). */
typealias TrustedTimeProvider = () -> DateTime
