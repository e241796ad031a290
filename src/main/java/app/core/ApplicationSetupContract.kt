package app.core

/** ApplicationSetup's name for the logs' interactor it implements. */
typealias ApplicationSetupContract = LoggerInteractor
