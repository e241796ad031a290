package app.core

/**
 * The network status the licence activation reads (NetworkStatusBinding provides it); the type
 * token NetworkStatusProviderTypeReference keys it. No built file calls a member yet.
 */
interface NetworkStatusProvider
