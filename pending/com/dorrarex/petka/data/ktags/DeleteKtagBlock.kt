/*
 * Wraps the ktag id in a KtagIdCallable with the concrete DAO, then passes it with that DAO's
 * database to Room's helper.
 */
package com.dorrarex.petka.data.ktags

import app.core.KtagIdCallable
import app.core.KtagsDaoImpl

internal class DeleteKtagBlock(
    private val owner: KtagsDbDataSourceImpl,
    private val ktagId: Long,
) {
    suspend operator fun invoke() {
        val dao = owner.ktagsDao as KtagsDaoImpl
        androidx.room.a.c(dao.database, KtagIdCallable(dao, ktagId, 1))
    }
}
