package app.core

/** The current agreements' info (the versions the app ships), read once at the start. */
interface AgreementsRepository {
    suspend fun initAgreementsInfo()
}
