package app.core

/** Registered for "the service was removed from the portal". */
interface ServiceRemovedListener
