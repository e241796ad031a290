package app.core

/**
 * The licence renewal policy (LicenseTicketRepositoryBinding builds it, LicenseSpecCreatorBinding
 * reads it); the type token PlaceholderStateStore keys it. No built file calls a member yet.
 */
interface LicenseRenewalPolicy
