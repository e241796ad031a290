/*
 * Migrates workspec from version 12 to 13: null required_network_type becomes 0 and null
 * content_uri_triggers becomes the blob literal x''.
 */
package app.core

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

class Migration12To13(startVersion: Int, endVersion: Int) : BaseMigration(startVersion, endVersion) {
    override fun migrate(db: FrameworkSQLiteDatabase) {
        val updateNetworkTypeStatement = "UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL "
        val contentUriTriggersStatement = "UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL"

        db.execSQL(updateNetworkTypeStatement)
        db.execSQL(contentUriTriggersStatement)
    }

    companion object {
        /**
         * Shared instance fixed to versions 12 and 13.
         */
        val MIGRATION_12_13 = Migration12To13(12, 13)
    }
}
