/*
 * Maps each domain Ktag to its entity form and passes the whole list in one KtagListCallable, with
 * the DAO's database, to Room's helper.
 */
package com.dorrarex.petka.data.ktags

import app.core.Ktag
import app.core.KtagListCallable
import app.core.KtagMappers
import app.core.KtagsDaoImpl

internal class UpsertKtagsBlock(
    private val ktags: List<Ktag>,
    private val owner: KtagsDbDataSourceImpl,
) {

    suspend operator fun invoke() {
        val ktagEntities = ktags.map(KtagMappers::toEntity)
        // The cast throws ClassCastException if ktagsDao is any other implementation.
        val dao = owner.ktagsDao as KtagsDaoImpl
        androidx.room.a.c(dao.database, KtagListCallable(dao, ktagEntities, 0))
    }
}
