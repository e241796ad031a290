/*
 * Reads and writes the pets table through Room. Each read builds a RoomSqlQuery, binds its
 * arguments, runs it with CoroutinesRoom.execute and casts the result to what the mode returns.
 * Writes run SQL directly on the database. The private insert is the only place that maps a
 * PetEntity to columns, so insertOrUpdatePets and replaceAll store rows the same way.
 */
package app.core

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase

/**
 * Room DAO of the pets table, as Room would generate it: reads go through PetListQuery (mode 0 all
 * pets, 1 the count, 2 one pet), writes through bound statements.
 */
class PetsDao(@JvmField val database: RoomDatabase) {
    /** Type converter of the photo_ids column. */
    @JvmField
    val converters = StringListParser

    suspend fun getAll(): List<PetEntity> {
        // The first argument of acquire matches the number of values bound afterwards: 0 here and
        // in the count, 1 in the single-pet lookups.
        val query = RoomSqlQuery.acquire(0, "SELECT * FROM pets ORDER BY id")
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, CancellationSignal(), PetListQuery(this, query, 0)) as List<PetEntity>
    }

    suspend fun getPetWithId(id: String): PetEntity? {
        val query = RoomSqlQuery.acquire(1, "SELECT * FROM pets WHERE id = ?")
        query.bindString(1, id)
        // The result is cast to PetEntity?, so a null result passes the cast instead of throwing.
        return CoroutinesRoom.execute(database, false, CancellationSignal(), PetListQuery(this, query, 2)) as PetEntity?
    }

    suspend fun getPetWithKtagId(ktagId: Long): PetEntity? {
        val query = RoomSqlQuery.acquire(1, "SELECT * FROM pets WHERE ktag_id = ?")
        query.bindLong(1, ktagId)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), PetListQuery(this, query, 2)) as PetEntity?
    }

    suspend fun getPetsCount(): Int {
        val query = RoomSqlQuery.acquire(0, "SELECT COUNT(*) FROM pets")
        return CoroutinesRoom.execute(database, false, CancellationSignal(), PetListQuery(this, query, 1)) as Int
    }

    /**
     * Each pet is written with INSERT OR REPLACE, so a row with the same id is overwritten whole
     * and all other rows are kept.
     */
    suspend fun insertOrUpdatePets(pets: List<PetEntity>) {
        database.writeAll { pets.forEach { insert(it) } }
    }

    /** The table is made to hold exactly these pets. */
    suspend fun replaceAll(pets: List<PetEntity>) {
        // Deletes every row before inserting, so pets missing from the list are removed; an empty
        // list leaves the table empty.
        database.writeAll {
            execute("DELETE FROM pets")
            pets.forEach { insert(it) }
        }
    }

    suspend fun setKtag(petId: String, ktagId: Long?) {
        database.write("UPDATE pets SET ktag_id = ? WHERE id = ?", ktagId, petId)
    }

    /**
     * Clears the tag from every pet that holds it, not just from one pet.
     */
    suspend fun removeKtagFromAllPets(ktagId: Long) {
        database.write("UPDATE pets SET ktag_id = NULL WHERE ktag_id = ?", ktagId)
    }

    suspend fun deletePet(id: String) {
        database.write("DELETE FROM pets WHERE id = ?", id)
    }

    /**
     * photo_ids is stored as one text column formatted by StringListParser, and a null list stays
     * null. The values are passed in the column order of the statement.
     */
    private fun RoomDatabase.insert(pet: PetEntity) {
        execute(
            "INSERT OR REPLACE INTO `pets` (`id`,`ktag_id`,`kind_id`,`custom_kind`,`breed_id`,`custom_breed`,`nick`,`traits`,`award_notice`,`avatar_id`,`photo_ids`,`gender`,`mark`,`chip`,`lost`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
            pet.id, pet.kTagId, pet.kindId, pet.customKind, pet.breedId, pet.customBreed, pet.nick, pet.traits,
            pet.awardNotice, pet.avatarId, pet.photoIds?.let(converters::format), pet.gender, pet.mark, pet.chip, pet.lost,
        )
    }
}
