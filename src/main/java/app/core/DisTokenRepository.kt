package app.core

/** The account's access token (DIS token): the current one, or a new one after invalidating it. */
interface DisTokenRepository {
    suspend fun getDisToken(): Result<DisTokenResult>

    suspend fun invalidateDisToken(): Result<DisTokenResult>

    suspend fun requestCurrentDisToken(): DisTokenResult
}
