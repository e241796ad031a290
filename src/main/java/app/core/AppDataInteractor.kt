package app.core

import kotlinx.coroutines.flow.StateFlow

/**
 * Loads the app's data from the servers into the phone's database.
 */
interface AppDataInteractor {
    val resultStateReader: StateFlow<AppDataResult>

    /** Whether the last load failed (no internet, refused, other error): the main screen offers a reload then. */
    val fetchState: StateFlow<Boolean>

    /** Loads everything, publishing the progress in resultStateReader. */
    suspend fun fetchAll(): AppDataResult

    /** Loads everything without publishing the progress. */
    suspend fun fetchAllSilent(): AppDataResult

    fun init()
}
