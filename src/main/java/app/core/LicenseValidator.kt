package app.core

/**
 * The licensing statistics service's validator (LicenseStatisticsBinding builds it); the type token
 * SignInStateBox keys it. No built file calls a member yet.
 */
interface LicenseValidator
