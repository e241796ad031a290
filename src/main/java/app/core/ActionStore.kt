package app.core

/**
 * The account card's store (MykCardsStore implements it; MykCardsStoreBinding creates it); the type
 * token DefaultCollection keys it. No built file calls a member yet.
 */
interface ActionStore
