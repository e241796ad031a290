package app.core

/** What the activation renewal's web page asks its store for (HandleRenewalSslError: a certificate error to answer). */
interface RenewalAction
