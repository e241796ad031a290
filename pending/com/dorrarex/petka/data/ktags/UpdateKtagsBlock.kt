/*
 * Passes the ids of the given ktags to one KtagListCallable, then their entity forms to a second,
 * each handed to Room's helper with the DAO's database.
 */
package com.dorrarex.petka.data.ktags

import app.core.Ktag
import app.core.KtagListCallable
import app.core.KtagMappers
import app.core.KtagsDaoImpl

internal class UpdateKtagsBlock(
    private val ktags: List<Ktag>,
    private val owner: KtagsDbDataSourceImpl,
) {

    suspend operator fun invoke() {
        // Remove the stored rows with these ids first, then insert the new entities.
        val ids = ktags.map(Ktag::id)
        val deleteDao = owner.ktagsDao as KtagsDaoImpl
        androidx.room.a.c(deleteDao.database, KtagListCallable(deleteDao, ids, 1))
        // Entities are built only after the first call returns.
        val ktagEntities = ktags.map(KtagMappers::toEntity)
        val insertDao = owner.ktagsDao as KtagsDaoImpl
        androidx.room.a.c(insertDao.database, KtagListCallable(insertDao, ktagEntities, 0))
    }
}
