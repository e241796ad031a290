package app.core

/** An event of the app event bus (EventScope). */
interface AppEvent2
