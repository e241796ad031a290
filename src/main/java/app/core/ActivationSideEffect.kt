package app.core

/** A dialog the activation renewal opens in its slot (OpenErrorSnackbar). */
interface ActivationSideEffect
