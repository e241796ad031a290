package app.core

/**
 * The sign-in wizard's secret code feature flags, as its DI type token (SecretCodeProviderFeatureFlagsTypeToken) names it; the binding that builds it is
 * another revision's and waits in pending/, and no built file calls a member of it yet.
 */
interface SecretCodeFeatureFlags
