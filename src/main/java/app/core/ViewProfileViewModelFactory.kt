package app.core

/** The full profile screen's name for its view model factory. */
typealias ViewProfileViewModelFactory = ComponentSetCreator
