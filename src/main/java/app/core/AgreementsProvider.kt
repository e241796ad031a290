package app.core

/** The registry of the common services that DI holds (ServiceSetHolder). */
interface AgreementsProvider
