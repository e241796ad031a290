package app.core

/** The UIS: turns a sign-in provider's token into a UIS token. */
interface UisRemoteService
