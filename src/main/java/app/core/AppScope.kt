package app.core

import kotlinx.coroutines.CoroutineScope

/** The application's coroutine scope, by the name the tags' factory gives it. */
typealias AppScope = CoroutineScope
