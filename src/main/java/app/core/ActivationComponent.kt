package app.core

/**
 * The activation step's component, as [ActivationComponentImpl] implements it (with the success
 * dialog's factory and the wizard's configuration); the binding that builds it and the licences
 * component that opens it are another revision's and wait in pending/, and no built file calls a
 * member of it yet.
 */
interface ActivationComponent
