package app.core

/**
 * The factory of the SSO sign-up step (SsoAuthScreenComponentFactories holds one); the type token
 * ProfileStateHolder keys it. No built file calls a member yet.
 */
interface MykSsoSignUpComponentFactory
