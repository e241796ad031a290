package app.core

/**
 * State of loading the app's data (breeds, tags, pets, owner) from the servers.
 */
sealed interface AppDataResult

object AppDataInitial : AppDataResult

object AppDataLoading : AppDataResult

object AppDataSuccess : AppDataResult

object AppDataNoInternet : AppDataResult

object AppDataUnauthorized : AppDataResult

object AppDataUnknownError : AppDataResult
