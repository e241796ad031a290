package app.core

/** An app event bus: listeners subscribed to an event type get its events until unsubscribed. */
interface EventScope {
    fun subscribe(type: Class<AppEvent2>, listener: EventListener2)

    fun unsubscribe(listener: EventListener2)
}
