package app.core

/** MainActivity's name for the tags' calling interactor (it ends a call when the activity pauses). */
typealias KtagCallingScopeManager = KtagsCallingInteractor
