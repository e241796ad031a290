package app.core

/** Keeps the account's owner id and login email. */
interface UcpOwnerIdStore {
    suspend fun saveUcpOwnerId(ucpOwnerId: String)

    suspend fun saveEmail(email: String)
}
