package app.core

/** Registered for the account's "start/stop accepting commands" events. */
interface AcceptingCommandsListener
