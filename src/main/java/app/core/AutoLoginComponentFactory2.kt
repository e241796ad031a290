package app.core

/**
 * The sign-in wizard's auto login component factory2, as its DI type tokens (MykMain6TypeTokenC, QrCodeAutoLoginComponentFactoryTypeToken) name it; the bindings that key it (MykMain6Binding, QrCode1Binding) are
 * another revision's and wait in pending/, and no built file calls a member of it yet.
 */
interface AutoLoginComponentFactory2
