/*
 * Contract for an open database connection covering transactions, raw and compiled SQL, and
 * queries that return Cursors. It also covers row insert, update and delete, and settings such as
 * version, page size, maximum size, locale, write-ahead logging and foreign keys. Implementations
 * are closed through Closeable.
 */
package app.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;
import java.util.List;
import java.util.Locale;

/**
 * Because it extends Closeable, an instance can be used in try-with-resources, and close() is
 * declared to throw IOException.
 */
public interface SupportDatabase extends Closeable {

    List attachedDbs();

    void beginTransaction();

    void endTransaction();

    void execSqlNoArgs(String sql);

    int getVersion();

    int deleteRows(final String s, final String s2, final Object[] array);

    long pageSize();

    long setMaximumSize(long maximumSize);

    void setPageSize(final long pageSize);

    void setVersion(final int version);

    boolean isOpen();

    /**
     * This overload takes a CancellationSignal for stopping a running query; rawQuery takes only
     * the statement source.
     */
    Cursor query(final SqlStatementSource query, CancellationSignal cancellationSignal);

    Cursor rawQuery(final SqlStatementSource sqlStatementSource);

    boolean isReadOnly();

    long maximumSize();

    boolean yieldIfContended();

    void maxSqlCacheSize(final int value);

    CompiledStatement compileStatement(final String s);

    void execSql(final String s, final Object[] array);

    boolean enableWriteAheadLogging();

    void beginTransactionNonExclusive();

    boolean isDbLockedByCurrentThread();

    boolean isUpgradeRequired(final int newVersion);

    long insertRows(final String s, final int n, final ContentValues contentValues);

    void foreignKeyConstraintsEnabled(final boolean foreignKeyConstraintsEnabled);

    int updateRows(final String s, final int n, final ContentValues contentValues, final String s2, final Object[] array);

    boolean isWriteAheadLoggingEnabled();

    void setLocale(final Locale locale);

    boolean inTransaction();

    /**
     * Marking success is a call separate from endTransaction, so a transaction needs both calls in
     * that order to be marked successful before it ends.
     */
    void setTransactionSuccessful();

    String path();
}
