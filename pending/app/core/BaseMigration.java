/*
 * Describes one database migration step between two version numbers. Subclasses put the actual
 * upgrade work in migrate.
 */
package app.core;

abstract public class BaseMigration {
    public final int fromVersion;

    public final int toVersion;

    public abstract void migrate(androidx.sqlite.db.framework.a db);

    public BaseMigration(int fromVersion, int toVersion) {
        this.fromVersion = fromVersion;
        this.toVersion = toVersion;
    }
}
