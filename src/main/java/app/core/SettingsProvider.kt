package app.core

/** The DIS token interactor's name for [DisTokenRepository]. */
typealias SettingsProvider = DisTokenRepository
