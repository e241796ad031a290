/*
 * Supplies Room's open helper with this database's schema steps. It creates every table in a new
 * file, drops them when Room asks, checks the existing tables on each open, and passes the create
 * and open events on to PetkaDatabase. TABLES holds the create statements and COLUMNS the column
 * names the check expects. The two maps must be kept in step, because creation reads only the
 * first and validation reads only the second.
 */
package app.core

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.util.TableInfo
import com.dorrarex.petka.data.db.PetkaDatabase

/**
 * Schema of the petka database, version 1 (the identity hash is in PetkaDatabase_Impl): creates and
 * drops the tables, checks them on open and hands the opened database to Room.
 */
class PetkaDatabaseOpenDelegate(
    private val database: PetkaDatabase,
    version: Int,
    private val schemaVersion: Int,
) : RoomOpenHelper.Delegate(version) {

    /**
     * Runs the statements in TABLES order, which the LinkedHashMap keeps as declared, then writes
     * Room's identity row.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        TABLES.values.forEach(db::execSQL)
        // room_master_table holds the identity hash that Room compares with its compiled schema
        // when it opens the file. INSERT OR REPLACE keeps a single row under that fixed id, even
        // if creation runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a9802f7e0015ecbda349f92bb3d724f0')")
    }

    /**
     * Drops only the tables named in TABLES, so room_master_table stays in place; the backticks
     * quote each name.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        TABLES.keys.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
    }

    /**
     * Room calls this after createAllTables on a new file; what happens next is up to
     * PetkaDatabase.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        database.onCreated(db)
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onOpened(db)
    }

    /**
     * Nothing runs before or after migrations here.
     */
    override fun onPreMigrate(db: SupportSQLiteDatabase) = Unit

    override fun onPostMigrate(db: SupportSQLiteDatabase) = Unit

    /** Each table must have the columns the DAOs read and write. */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Compares only the sets of column names, so column types, nullability and keys are not
        // checked, and tables absent from COLUMNS are ignored. For example, a pets table without
        // lost has 14 of the 15 expected names, so the check fails and names pets.
        for ((table, columns) in COLUMNS) {
            val found = TableInfo.read(db, table).columns.keys
            if (found != columns) {
                // Stops at the first table that does not match. The message gives the schema
                // version passed to the constructor and both column sets.
                return RoomOpenHelper.ValidationResult(
                    false,
                    "$table (schema $schemaVersion)\n Expected columns: $columns\n Found: $found",
                )
            }
        }
        // Reached only when every table listed in COLUMNS matched exactly.
        return RoomOpenHelper.ValidationResult(true, null)
    }

    private companion object {
        /**
         * Keys are the table names that dropAllTables uses; values are the create statements that
         * createAllTables runs.
         */
        val TABLES = linkedMapOf(
            "breeds" to "CREATE TABLE IF NOT EXISTS `breeds` (`id` INTEGER NOT NULL, `kind_id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`, `kind_id`))",
            "ktags" to "CREATE TABLE IF NOT EXISTS `ktags` (`id` INTEGER NOT NULL, `mac` TEXT NOT NULL, `key_base64` TEXT NOT NULL, `suffix_base64` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "pets" to "CREATE TABLE IF NOT EXISTS `pets` (`id` TEXT NOT NULL, `ktag_id` INTEGER, `kind_id` INTEGER, `custom_kind` TEXT, `breed_id` INTEGER NOT NULL, `custom_breed` TEXT, `nick` TEXT NOT NULL, `traits` TEXT, `award_notice` TEXT, `avatar_id` TEXT, `photo_ids` TEXT, `gender` TEXT, `mark` TEXT, `chip` TEXT, `lost` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "ktags_locations" to "CREATE TABLE IF NOT EXISTS `ktags_locations` (`ktag_id` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `is_local` INTEGER NOT NULL, PRIMARY KEY(`ktag_id`))",
            "user_notifications" to "CREATE TABLE IF NOT EXISTS `user_notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pet_id` TEXT NOT NULL, `k_tag_id` INTEGER NOT NULL, `notification_type` INTEGER NOT NULL, `received_date` INTEGER NOT NULL, `is_read` INTEGER NOT NULL)",
            "lost_pets_notifications" to "CREATE TABLE IF NOT EXISTS `lost_pets_notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `k_tag_mac_address` TEXT NOT NULL, `k_tag_id` INTEGER NOT NULL, `notification_type` INTEGER NOT NULL, `received_date` INTEGER NOT NULL, `is_read` INTEGER NOT NULL)",
            "lost_ktags_locations" to "CREATE TABLE IF NOT EXISTS `lost_ktags_locations` (`ktag_id` INTEGER NOT NULL, `notification_id` INTEGER NOT NULL, `mac` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `accuracy` REAL NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`ktag_id`))",
        )

        /**
         * Expected column names per table for onValidateSchema. Each set must list the same
         * columns as that table's create statement in TABLES, or a freshly created database fails
         * its own check.
         */
        val COLUMNS = mapOf(
            "breeds" to setOf("id", "kind_id", "name"),
            "ktags" to setOf("id", "mac", "key_base64", "suffix_base64"),
            "pets" to setOf("id", "ktag_id", "kind_id", "custom_kind", "breed_id", "custom_breed", "nick", "traits", "award_notice", "avatar_id", "photo_ids", "gender", "mark", "chip", "lost"),
            "ktags_locations" to setOf("ktag_id", "latitude", "longitude", "accuracy", "timestamp", "is_local"),
            "user_notifications" to setOf("id", "pet_id", "k_tag_id", "notification_type", "received_date", "is_read"),
            "lost_pets_notifications" to setOf("id", "k_tag_mac_address", "k_tag_id", "notification_type", "received_date", "is_read"),
            "lost_ktags_locations" to setOf("ktag_id", "notification_id", "mac", "latitude", "longitude", "accuracy", "timestamp"),
        )
    }
}
