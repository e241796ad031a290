package app.core

/** The first-run steps start from the permissions, or from "done" when all are granted. */
class FrwStepsViewModel(val permissionsInteractor: PermissionsInteractor) : ViewModelBase()
