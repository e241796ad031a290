package app.core

/** This app's state as the companion app link hands it to the remote security client. */
class AppStateProvider : LicenseObserver
