package app.core

/** The start's name for the tags' battery observer. */
typealias KTagsBatteryObserver = KtagsBatteryObserver
