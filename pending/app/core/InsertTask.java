/*
 * A Callable that inserts one row through a prepared statement taken from its owner's
 * statementPool, inside a database transaction, and returns Unit. The five captured values are
 * bound before the transaction opens. The statement is passed back to the pool on every exit path.
 */
package app.core;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertTask implements Callable {
    /**
     * Captured at construction and bound, in constructor order, to parameters 1 through 5.
     */
    public final double $altitudeForeground;
    public final double $latitudeBackground;
    public final float $mapVersionBackground;
    public final long $mocScoreId;
    public final long $stageBackgroundForeground;
    public final InsertOwner this$0;

    public InsertTask(InsertOwner insertOwner, double altitudeForeground, double latitudeBackground, float mapVersionBackground, long stageBackgroundForeground, long mocScoreId) {
        this.this$0 = insertOwner;
        this.$altitudeForeground = altitudeForeground;
        this.$latitudeBackground = latitudeBackground;
        this.$mapVersionBackground = mapVersionBackground;
        this.$stageBackgroundForeground = stageBackgroundForeground;
        this.$mocScoreId = mocScoreId;
    }

    @Override
    public final Object call() {
        InsertOwner insertOwner = this.this$0;
        androidx.room.c statementPool = insertOwner.statementPool;
        DatabaseHandle databaseHandle = insertOwner.database;
        BindableStatement statement = statementPool.a();
        // bindDouble takes the value first and the index second, while bindLong takes the index
        // first. The float map version is widened to double for slot 3.
        statement.bindDouble(this.$altitudeForeground, 1);
        statement.bindDouble(this.$latitudeBackground, 2);
        statement.bindDouble(this.$mapVersionBackground, 3);
        statement.bindLong(4, this.$stageBackgroundForeground);
        statement.bindLong(5, this.$mocScoreId);
        // The nested finally blocks set the cleanup order: endTransaction runs first, then
        // statementPool.c(statement). If executeInsert throws, setTransactionSuccessful is skipped
        // and the exception propagates after both cleanups run. If beginTransaction throws, only
        // the statement hand-back runs.
        try {
            databaseHandle.beginTransaction();
            try {
                statement.executeInsert();
                databaseHandle.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                databaseHandle.endTransaction();
            }
        } finally {
            statementPool.c(statement);
        }
    }
}
