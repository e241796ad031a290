package app.core

/** A label the licences list's store publishes once (OpenAgreementScreen, ShowActivationErrorDialog). */
interface StoreEvent
