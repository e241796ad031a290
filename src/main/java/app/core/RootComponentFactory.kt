package app.core

/**
 * The factory of the account sign-in's root component, with the dependencies it is built from
 * (MykSignInDependencies is those); the type token RootComponentFactoryHolder keys it. No built file
 * calls a member yet.
 */
interface RootComponentFactory {
    interface Dependencies
}
