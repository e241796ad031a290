package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi

/** The app's own dispatchers. */
object PetkaDispatchers {
    /** One background thread at a time, so the account modules' notifications arrive in order. */
    @OptIn(ExperimentalCoroutinesApi::class)
    val notificationsDispatcher: CoroutineDispatcher = Dispatchers.Default.limitedParallelism(1)
}
