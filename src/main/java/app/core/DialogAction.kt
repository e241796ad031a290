package app.core

/** A navigation event a NavigationViewModel sends to its screen. */
interface DialogAction
