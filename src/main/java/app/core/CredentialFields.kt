package app.core

/**
 * The sign-in wizard's credential fields, as its DI type token (SignInExecutorCredentialsTypeToken, SignUpFieldsTypeToken) names it; the binding that builds it is
 * another revision's and waits in pending/, and no built file calls a member of it yet.
 */
interface CredentialFields
