/*
 * Runs one query on the DAO's database and turns each cursor row into a notification entity,
 * exposed to executors through call(). The int type chosen at construction picks both the row
 * shape and the cleanup. Types 0 and 2, and any value other than 0 to 4, read a pet_id string into
 * UserPetNotificationEntity. Types 1, 3 and 4 read a k_tag_mac_address string into
 * LostPetNotificationEntity. Every branch builds a NotificationMetadata from the same four
 * columns; types 0 and 1 leave releasing the query to finalize(), the rest release it when a load
 * ends.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Holds no mutable state: each load opens its own cursor, so the only object shared between loads
 * is the query.
 */
public final class NotificationListLoader implements Callable {

    /**
     * Selects the branch in queryNotifications() and finalize(); values outside 0 to 4 take the
     * default branch, which maps rows like type 0 but also releases the query.
     */
    public final int type;
    /**
     * Only its db field is used, passed to QueryHelper.query on every load.
     */
    public final NotificationDao database;
    /**
     * Released by this loader itself, either at the end of a load (types 2, 3, 4 and default) or
     * in finalize() (types 0 and 1).
     */
    public final RoomSqlQuery query;

    public NotificationListLoader(NotificationDao database, RoomSqlQuery query, int type) {
        this.type = type;
        this.database = database;
        this.query = query;
    }

    /**
     * Runs the query once, walks the cursor front to back and returns the entities in cursor
     * order; a query with no rows gives an empty list. The raw ArrayList hides whether elements
     * are UserPetNotificationEntity or LostPetNotificationEntity, so a caller must know which type
     * it passed in.
     */
    public final ArrayList queryNotifications() {
        switch (type) {
            case 0:
                // A fresh cursor per load; the finally below closes it even if a column lookup or
                // row read throws, but for type 0 the query stays unreleased.
                Cursor cursor = QueryHelper.query(database.db, query, false);
                try {
                    // Column indices are looked up once before the loop so every row reads by
                    // index; the id column's value becomes the entity's first constructor
                    // argument.
                    final int columnIndexStart = ByteArrays.getColumnIndexOrThrow(cursor, "id");
                    final int columnIndexPetId = ByteArrays.getColumnIndexOrThrow(cursor, "pet_id");
                    final int columnIndexDatabaseId = ByteArrays.getColumnIndexOrThrow(cursor, "k_tag_id");
                    final int columnIndexType = ByteArrays.getColumnIndexOrThrow(cursor, "notification_type");
                    final int columnIndexReceived = ByteArrays.getColumnIndexOrThrow(cursor, "received_date");
                    final int columnIndexRead = ByteArrays.getColumnIndexOrThrow(cursor, "is_read");


                    // Presized to the row count, e.g. 25 rows reserve 25 slots up front so adding
                    // never has to grow the array.
                    ArrayList<UserPetNotificationEntity> result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long timestamp = cursor.getLong(columnIndexStart);
                        String databaseId = cursor.getString(columnIndexPetId);
                        long dbId = cursor.getLong(columnIndexDatabaseId);
                        // This local type shadows the loader's type field, so the metadata gets
                        // each row's notification_type and not the branch selector.
                        int type = cursor.getInt(columnIndexType);
                        long date = cursor.getLong(columnIndexReceived);
                        // Any nonzero integer counts as read: 0 gives false, while 1 or 2 give
                        // true.
                        boolean read = cursor.getInt(columnIndexRead) != 0;

                        // Argument order is type, read, k_tag_id, received_date, which differs
                        // from the order the columns are read above.
                        NotificationMetadata metadata = new NotificationMetadata(type, read, dbId, date);
                        UserPetNotificationEntity item = new UserPetNotificationEntity(timestamp, metadata, databaseId);
                        result.add(item);
                    }

                    return result;
                } finally {
                    // Closing in finally frees the cursor on both the normal return and an
                    // exception.
                    cursor.close();
                }
            case 1:
                Cursor cursor2 = QueryHelper.query(database.db, query, false);
                try {
                    final int columnIndexStart = ByteArrays.getColumnIndexOrThrow(cursor2, "id");
                    // Type 1 differs from type 0 only in reading k_tag_mac_address instead of
                    // pet_id and building LostPetNotificationEntity.
                    final int columnIndexPetId = ByteArrays.getColumnIndexOrThrow(cursor2, "k_tag_mac_address");
                    final int columnIndexDatabaseId = ByteArrays.getColumnIndexOrThrow(cursor2, "k_tag_id");
                    final int columnIndexType = ByteArrays.getColumnIndexOrThrow(cursor2, "notification_type");
                    final int columnIndexReceived = ByteArrays.getColumnIndexOrThrow(cursor2, "received_date");
                    final int columnIndexRead = ByteArrays.getColumnIndexOrThrow(cursor2, "is_read");


                    ArrayList<LostPetNotificationEntity> result = new ArrayList<>(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        long timestamp = cursor2.getLong(columnIndexStart);
                        String tagMacAddress = cursor2.getString(columnIndexPetId);
                        long dbId = cursor2.getLong(columnIndexDatabaseId);
                        int type = cursor2.getInt(columnIndexType);
                        long date = cursor2.getLong(columnIndexReceived);
                        boolean read = cursor2.getInt(columnIndexRead) != 0;

                        NotificationMetadata metadata = new NotificationMetadata(type, read, dbId, date);
                        LostPetNotificationEntity item = new LostPetNotificationEntity(timestamp, metadata, tagMacAddress);
                        result.add(item);
                    }

                    return result;
                } finally {
                    // As for type 0, only the cursor is closed here; the query is left for
                    // finalize().
                    cursor2.close();
                }
            case 2:
                // Type 2 maps rows exactly like type 0 but also releases the query once the load
                // ends.
                Cursor cursor3 = QueryHelper.query(database.db, query, false);
                try {
                    final int columnIndexStart = ByteArrays.getColumnIndexOrThrow(cursor3, "id");
                    final int columnIndexPetId = ByteArrays.getColumnIndexOrThrow(cursor3, "pet_id");
                    final int columnIndexDatabaseId = ByteArrays.getColumnIndexOrThrow(cursor3, "k_tag_id");
                    final int columnIndexType = ByteArrays.getColumnIndexOrThrow(cursor3, "notification_type");
                    final int columnIndexReceived = ByteArrays.getColumnIndexOrThrow(cursor3, "received_date");
                    final int columnIndexRead = ByteArrays.getColumnIndexOrThrow(cursor3, "is_read");


                    ArrayList<UserPetNotificationEntity> result = new ArrayList<>(cursor3.getCount());
                    while (cursor3.moveToNext()) {
                        long timestamp = cursor3.getLong(columnIndexStart);

                        String databaseId = cursor3.getString(columnIndexPetId);
                        long dbId = cursor3.getLong(columnIndexDatabaseId);
                        int type = cursor3.getInt(columnIndexType);
                        long date = cursor3.getLong(columnIndexReceived);
                        boolean read = cursor3.getInt(columnIndexRead) != 0;

                        NotificationMetadata metadata = new NotificationMetadata(type, read, dbId, date);
                        UserPetNotificationEntity item = new UserPetNotificationEntity(timestamp, metadata, databaseId);
                        result.add(item);
                    }

                    return result;
                } finally {
                    cursor3.close();
                    // Runs after the cursor closes, on success or exception, which ties the query
                    // to a single load for this type.
                    query.release();
                }

            case 3:
                // Types 3 and 4 map rows exactly like type 1 but release the query afterwards.
                Cursor cursor4 = QueryHelper.query(database.db, query, false);
                try {
                    final int columnIndexStart = ByteArrays.getColumnIndexOrThrow(cursor4, "id");
                    final int columnIndexPetId = ByteArrays.getColumnIndexOrThrow(cursor4, "k_tag_mac_address");
                    final int columnIndexDatabaseId = ByteArrays.getColumnIndexOrThrow(cursor4, "k_tag_id");
                    final int columnIndexType = ByteArrays.getColumnIndexOrThrow(cursor4, "notification_type");
                    final int columnIndexReceived = ByteArrays.getColumnIndexOrThrow(cursor4, "received_date");
                    final int columnIndexRead = ByteArrays.getColumnIndexOrThrow(cursor4, "is_read");


                    ArrayList<LostPetNotificationEntity> result = new ArrayList<>(cursor4.getCount());
                    while (cursor4.moveToNext()) {
                        long timestamp = cursor4.getLong(columnIndexStart);
                        String tagMacAddress = cursor4.getString(columnIndexPetId);
                        long dbId = cursor4.getLong(columnIndexDatabaseId);
                        int type = cursor4.getInt(columnIndexType);
                        long date = cursor4.getLong(columnIndexReceived);
                        boolean read = cursor4.getInt(columnIndexRead) != 0;

                        NotificationMetadata metadata = new NotificationMetadata(type, read, dbId, date);
                        LostPetNotificationEntity item = new LostPetNotificationEntity(timestamp, metadata, tagMacAddress);
                        result.add(item);
                    }

                    return result;
                } finally {
                    cursor4.close();
                    query.release();
                }
            case 4:
                Cursor cursor5 = QueryHelper.query(database.db, query, false);
                try {
                    final int columnIndexStart = ByteArrays.getColumnIndexOrThrow(cursor5, "id");
                    final int columnIndexPetId = ByteArrays.getColumnIndexOrThrow(cursor5, "k_tag_mac_address");
                    final int columnIndexDatabaseId = ByteArrays.getColumnIndexOrThrow(cursor5, "k_tag_id");
                    final int columnIndexType = ByteArrays.getColumnIndexOrThrow(cursor5, "notification_type");
                    final int columnIndexReceived = ByteArrays.getColumnIndexOrThrow(cursor5, "received_date");
                    final int columnIndexRead = ByteArrays.getColumnIndexOrThrow(cursor5, "is_read");


                    ArrayList<LostPetNotificationEntity> result = new ArrayList<>(cursor5.getCount());
                    while (cursor5.moveToNext()) {
                        long timestamp = cursor5.getLong(columnIndexStart);
                        String tagMacAddress = cursor5.getString(columnIndexPetId);
                        long dbId = cursor5.getLong(columnIndexDatabaseId);
                        int type = cursor5.getInt(columnIndexType);
                        long date = cursor5.getLong(columnIndexReceived);
                        boolean read = cursor5.getInt(columnIndexRead) != 0;

                        NotificationMetadata metadata = new NotificationMetadata(type, read, dbId, date);
                        LostPetNotificationEntity item = new LostPetNotificationEntity(timestamp, metadata, tagMacAddress);
                        result.add(item);
                    }

                    return result;
                } finally {
                    cursor5.close();
                    query.release();
                }
            default:
                // Any type other than 0 to 4, negatives included, lands here.
                Cursor cursor6 = QueryHelper.query(database.db, query, false);
                try {
                    final int columnIndexStart = ByteArrays.getColumnIndexOrThrow(cursor6, "id");
                    final int columnIndexPetId = ByteArrays.getColumnIndexOrThrow(cursor6, "pet_id");
                    final int columnIndexDatabaseId = ByteArrays.getColumnIndexOrThrow(cursor6, "k_tag_id");
                    final int columnIndexType = ByteArrays.getColumnIndexOrThrow(cursor6, "notification_type");
                    final int columnIndexReceived = ByteArrays.getColumnIndexOrThrow(cursor6, "received_date");
                    final int columnIndexRead = ByteArrays.getColumnIndexOrThrow(cursor6, "is_read");


                    ArrayList<UserPetNotificationEntity> result = new ArrayList<>(cursor6.getCount());
                    while (cursor6.moveToNext()) {
                        long timestamp = cursor6.getLong(columnIndexStart);
                        String databaseId = cursor6.getString(columnIndexPetId);
                        long dbId = cursor6.getLong(columnIndexDatabaseId);
                        int type = cursor6.getInt(columnIndexType);
                        long date = cursor6.getLong(columnIndexReceived);
                        // Written as an if, but gives the same result as the nonzero test in the
                        // other branches.
                        boolean read = false;
                        if (cursor6.getInt(columnIndexRead) != 0) {
                            read = true;
                        }

                        NotificationMetadata metadata = new NotificationMetadata(type, read, dbId, date);
                        UserPetNotificationEntity item = new UserPetNotificationEntity(timestamp, metadata, databaseId);
                        result.add(item);
                    }

                    return result;
                } finally {
                    cursor6.close();
                    query.release();
                }
        }
    }

    /**
     * Every branch, default included, calls the same queryNotifications(), which does its own
     * switch on type; the entity list comes back typed as Object, and each invocation opens a new
     * cursor.
     */
    @Override
    public final Object call() {
        switch (type) {
            case 0:
                return queryNotifications();
            case 1:
                return queryNotifications();
            case 2:
                return queryNotifications();
            case 3:
                return queryNotifications();
            case 4:
                return queryNotifications();
            default:
                return queryNotifications();
        }
    }

    // Types 0 and 1 do not release the query after loading, so it is released here.
    @Override
    public final void finalize() throws Throwable {
        // Runs only when the garbage collector reclaims the loader, so for types 0 and 1 the query
        // stays unreleased until then and super.finalize() is not called. All other types, whose
        // query queryNotifications() has already released, only call super.finalize().
        switch (type) {
            case 0:
                query.release();
                break;
            case 1:
                query.release();
                break;
            default:
                super.finalize();
                break;
        }
    }
}
