package app.core

/** Registered for the activation codes the account client hands over. */
interface ActivationCodeListener
