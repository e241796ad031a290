package app.core

/** The account's access token (DIS token): the current one, or a new one when the old one was refused. */
interface MykDisTokenInteractor {
    suspend fun getDisToken(): Result<DisTokenResult>

    suspend fun invalidateDisToken(): Result<DisTokenResult>
}
