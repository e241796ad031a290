package app.core

/**
 * The sign-in wizard's auto login component factory2, as its DI type token (MykMain6Binding, MykMain6TypeTokenC, QrCodeAutoLoginComponentFactoryTypeToken) names it; the binding that builds it is
 * another revision's and waits in pending/, and no built file calls a member of it yet.
 */
interface AutoLoginComponentFactory2
