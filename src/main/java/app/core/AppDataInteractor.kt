package app.core

import kotlinx.coroutines.flow.StateFlow

/**
 * Loads the app's data from the servers into the phone's database.
 */
interface AppDataInteractor {
    val resultStateReader: StateFlow<AppDataResult>

    /** Loads everything, publishing the progress in resultStateReader. */
    suspend fun fetchAll(): AppDataResult

    /** Loads everything without publishing the progress. */
    suspend fun fetchAllSilent(): AppDataResult

    fun init()
}
