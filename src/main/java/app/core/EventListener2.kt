package app.core

/** Gets the events of the type it is subscribed to on an EventScope. */
fun interface EventListener2 {
    fun onEvent(event: AppEvent2)
}
