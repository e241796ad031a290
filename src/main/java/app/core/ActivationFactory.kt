package app.core

/**
 * The factory of the licence activation step, as its DI type token (ActivationFactoryTypeToken) names it;
 * the binding that builds it is another revision's and waits in pending/, and no built file calls a
 * member of it yet.
 */
interface ActivationFactory
