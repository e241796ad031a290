package app.core

/** The local search's name for the permissions interactor (it asks whether the tags can be scanned for). */
typealias LocalSearchTagsSource = PermissionsInteractor
