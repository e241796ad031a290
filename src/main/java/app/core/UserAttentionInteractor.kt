package app.core

/** Asks the user to attend to what a feature needs (a missing permission or service). */
interface UserAttentionInteractor
