package app.core

/** The name the DI modules bind [MykDisTokenInteractor] under. */
typealias DisTokenProvider = MykDisTokenInteractor
