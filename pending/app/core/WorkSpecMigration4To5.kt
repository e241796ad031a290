/*
 * Adds two non-null integer columns to the workspec table, both defaulting to -1, so rows already
 * present receive -1.
 */
package app.core

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

class WorkSpecMigration4To5(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(db: FrameworkSQLiteDatabase) {
        db.execSQL(("ALTER TABLE workspec ADD COLUMN `trigger_content_update_delay` INTEGER NOT NULL DEFAULT -1"))
        db.execSQL(("ALTER TABLE workspec ADD COLUMN `trigger_max_content_delay` INTEGER NOT NULL DEFAULT -1"))
    }

    /**
     * The shared instance for moving from version 4 to 5.
     */
    companion object {
        @JvmField
        val MIGRATION_4_5: WorkSpecMigration4To5 = WorkSpecMigration4To5(4, 5)
    }
}
