package app.core

/**
 * The sign-in wizard's auth communication, as its DI type token (AutoLoginFactoryAuthToken, CaptchaFactoryAuthToken) names it; the binding that builds it is
 * another revision's and waits in pending/, and no built file calls a member of it yet.
 */
interface AuthCommunication
