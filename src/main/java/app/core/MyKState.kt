package app.core

/** An intent of the activation renewal's store (SubmitRenewalRequest, OpenMyKState). */
interface MyKState
