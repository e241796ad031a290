package app.core

/** Where the current activity is taken from (the locale restoring action reads it). */
interface ActivitySource
