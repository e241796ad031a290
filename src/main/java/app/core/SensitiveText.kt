package app.core

/** How a model's text shows a sensitive value (an owner's e-mail): hidden, as `LogMasking.kt` hides codes and bindings. */
fun hideSensitive(value: String): String = value.toLogString()
