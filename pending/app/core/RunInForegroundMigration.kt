/*
 * Schema migration 8→9 adds workspec's run_in_foreground integer column, with existing rows set to
 * 0.
 */
package app.core

class RunInForegroundMigration(fromVersion: Int, toVersion: Int) :
    BaseMigration(fromVersion, toVersion) {
    override fun migrate(db: androidx.sqlite.db.framework.a) {
        db.p("ALTER TABLE workspec ADD COLUMN `run_in_foreground` INTEGER NOT NULL DEFAULT 0")
    }

    companion object {
        @JvmField
        val MIGRATION_8_9: RunInForegroundMigration = RunInForegroundMigration(8, 9)
    }
}
