package app.core

/** The trial auto-activation step's component, drawn by TrialAutoActivationScreen. */
interface TrialAutoActivationComponent
