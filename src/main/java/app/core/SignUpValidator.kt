package app.core

/**
 * The sign-in wizard's sign up validator, as its DI type token (SignUpValidatorTypeToken, ValidatorTypeCapture) names it; the binding that builds it is
 * another revision's and waits in pending/, and no built file calls a member of it yet.
 */
interface SignUpValidator
