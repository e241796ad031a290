package app.core

/** A screen that holds its own component (navigation's BaseScreen); a DI context type. */
interface ComponentHolder
