package app.core

/**
 * The licences list store's arguments, as its DI type tokens (ActivationStateTypeToken,
 * ActivationStateRefToken) name them; the bindings that read them are another revision's and wait in
 * pending/, and no built file reads a field of them yet.
 */
class StoreArgs
