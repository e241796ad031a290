package app.core

/** What the activation renewal's store runs at its start (GetRenewalForm: the renewal form to load). */
interface RenewalIntent
