package app.core

/** Registered for "the account was deleted". */
interface UcpAccountDeletedListener
