package app.core

/** The start's and the calling dialog's name for the tags' calling interactor. */
typealias KtagCallingCollectorScope = KtagsCallingInteractor
