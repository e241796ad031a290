package app.core

/** The log tag of the wizard's sign-up and SSO screens. */
const val TAG = "[Myk.Auth]"
