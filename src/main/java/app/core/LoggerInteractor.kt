package app.core

/** The app's logs: set up once at the start, exported from the dev screen. */
interface LoggerInteractor
