package app.core

/**
 * The sign-in wizard's myk cards settings, as its DI type token (MykCardsSettingsTypeToken) names it; the binding that builds it is
 * another revision's and waits in pending/, and no built file calls a member of it yet.
 */
interface MykCardsSettings
