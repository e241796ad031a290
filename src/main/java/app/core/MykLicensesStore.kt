package app.core

/**
 * The licences list's store, as its DI type token (ActivationProviderTypeToken) names it; the binding that
 * builds it is another revision's and waits in pending/, and no built file calls a member of it yet.
 */
interface MykLicensesStore
