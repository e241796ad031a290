/*
 * Runs one prepared query against the DAO's database when called, and turns the cursor into a list
 * of PetEntity rows, a single count or a single PetEntity, depending on mode. Every branch opens
 * its own cursor through CursorQueryExecutor and closes it in a finally block, so the cursor is
 * freed even when reading a row throws. Only the count branch releases the query inside call().
 * For modes 0 and 2 the release happens in finalize, so the query object must stay valid for as
 * long as the instance can be called.
 */
package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

// Mode 0 reads all pets, mode 1 reads a count, other modes read a single pet.
public final class PetListQuery implements Callable {
    /**
     * Chooses both the result shape in call() and the cleanup that finalize() performs.
     */
    public final int mode;
    /**
     * Supplies the database the cursor is opened on and the converters that are checked before
     * photo ids are parsed.
     */
    public final PetsDao dao;
    public final RoomSqlQuery query;

    public PetListQuery(PetsDao dao, RoomSqlQuery query, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                Cursor cursor = CursorQueryExecutor.query(dao.database, query, false);
                ArrayList list;
                try {
                    // Column positions are looked up by name once, before the loop, so each row is
                    // then read by index and the order of columns in the query does not matter
                    // here.
                    int idIndex = CursorColumns.indexOf(cursor, "id");
                    int ktagIdIndex = CursorColumns.indexOf(cursor, "ktag_id");
                    int kindIdIndex = CursorColumns.indexOf(cursor, "kind_id");
                    int customKindIndex = CursorColumns.indexOf(cursor, "custom_kind");
                    int breedIdIndex = CursorColumns.indexOf(cursor, "breed_id");
                    int customBreedIndex = CursorColumns.indexOf(cursor, "custom_breed");
                    int nickIndex = CursorColumns.indexOf(cursor, "nick");
                    int traitsIndex = CursorColumns.indexOf(cursor, "traits");
                    int awardNoticeIndex = CursorColumns.indexOf(cursor, "award_notice");
                    int avatarIdIndex = CursorColumns.indexOf(cursor, "avatar_id");
                    int photoIdsIndex = CursorColumns.indexOf(cursor, "photo_ids");
                    int genderIndex = CursorColumns.indexOf(cursor, "gender");
                    int markIndex = CursorColumns.indexOf(cursor, "mark");
                    int chipIndex = CursorColumns.indexOf(cursor, "chip");
                    int lostIndex = CursorColumns.indexOf(cursor, "lost");
                    // Sized to the cursor's row count, so adding every row needs no regrowth.
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        // Nullable columns are tested with isNull first and become Java null, and
                        // numeric ones are boxed as Long or Integer so null can be kept. id,
                        // breed_id, nick and lost are read without that check.
                        Long ktagId = cursor.isNull(ktagIdIndex) ? null : Long.valueOf(cursor.getLong(ktagIdIndex));
                        Integer kindId = cursor.isNull(kindIdIndex) ? null : Integer.valueOf(cursor.getInt(kindIdIndex));
                        String customKind = cursor.isNull(customKindIndex) ? null : cursor.getString(customKindIndex);
                        int breedId = cursor.getInt(breedIdIndex);
                        String customBreed = cursor.isNull(customBreedIndex) ? null : cursor.getString(customBreedIndex);
                        String nick = cursor.getString(nickIndex);
                        String traits = cursor.isNull(traitsIndex) ? null : cursor.getString(traitsIndex);
                        String awardNotice = cursor.isNull(awardNoticeIndex) ? null : cursor.getString(awardNoticeIndex);
                        String avatarId = cursor.isNull(avatarIdIndex) ? null : cursor.getString(avatarIdIndex);
                        String photoIds = cursor.isNull(photoIdsIndex) ? null : cursor.getString(photoIdsIndex);
                        ArrayList photoIdList;
                        if (photoIds == null) {
                            photoIdList = null;
                        } else {
                            // Throws NullPointerException if the DAO has no converters, before any
                            // parsing. A NULL photo_ids column skips this step and leaves the list
                            // null rather than empty.
                            dao.converters.getClass();
                            photoIdList = StringListParser.parse(photoIds);
                        }
                        String gender = cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex);
                        String mark = cursor.isNull(markIndex) ? null : cursor.getString(markIndex);
                        String chip = cursor.isNull(chipIndex) ? null : cursor.getString(chipIndex);
                        // Any nonzero stored value counts as lost: 0 gives false, while 1 or 2
                        // gives true.
                        boolean lost = cursor.getInt(lostIndex) != 0;
                        list.add(new PetEntity(id, ktagId, kindId, customKind, breedId, customBreed, nick, traits, awardNotice, avatarId, photoIdList, gender, mark, chip, lost));
                    }
                } finally {
                    // Runs on success and on failure, so a failing row read still closes the
                    // cursor; the list is returned only after this.
                    cursor.close();
                }
                return list;
            }
            case 1: {
                Cursor cursor = CursorQueryExecutor.query(dao.database, query, false);
                try {
                    // Only column 0 of the first row is read, and an empty result gives 0.
                    // Example: one row holding 5 returns 5, and no rows return 0.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                } finally {
                    cursor.close();
                    // The query is released after the cursor is closed, on the success and failure
                    // paths alike.
                    query.release();
                }
            }
            // Any mode other than 0 and 1 lands here and yields at most one entity.
            default: {
                Cursor cursor = CursorQueryExecutor.query(dao.database, query, false);
                PetEntity result = null;
                try {
                    int idIndex = CursorColumns.indexOf(cursor, "id");
                    int ktagIdIndex = CursorColumns.indexOf(cursor, "ktag_id");
                    int kindIdIndex = CursorColumns.indexOf(cursor, "kind_id");
                    int customKindIndex = CursorColumns.indexOf(cursor, "custom_kind");
                    int breedIdIndex = CursorColumns.indexOf(cursor, "breed_id");
                    int customBreedIndex = CursorColumns.indexOf(cursor, "custom_breed");
                    int nickIndex = CursorColumns.indexOf(cursor, "nick");
                    int traitsIndex = CursorColumns.indexOf(cursor, "traits");
                    int awardNoticeIndex = CursorColumns.indexOf(cursor, "award_notice");
                    int avatarIdIndex = CursorColumns.indexOf(cursor, "avatar_id");
                    int photoIdsIndex = CursorColumns.indexOf(cursor, "photo_ids");
                    int genderIndex = CursorColumns.indexOf(cursor, "gender");
                    int markIndex = CursorColumns.indexOf(cursor, "mark");
                    int chipIndex = CursorColumns.indexOf(cursor, "chip");
                    int lostIndex = CursorColumns.indexOf(cursor, "lost");
                    // Only the first row is mapped; further rows are ignored and an empty result
                    // returns null. This mapping mirrors mode 0, so a column change must be made
                    // in both places.
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        Long ktagId = cursor.isNull(ktagIdIndex) ? null : Long.valueOf(cursor.getLong(ktagIdIndex));
                        Integer kindId = cursor.isNull(kindIdIndex) ? null : Integer.valueOf(cursor.getInt(kindIdIndex));
                        String customKind = cursor.isNull(customKindIndex) ? null : cursor.getString(customKindIndex);
                        int breedId = cursor.getInt(breedIdIndex);
                        String customBreed = cursor.isNull(customBreedIndex) ? null : cursor.getString(customBreedIndex);
                        String nick = cursor.getString(nickIndex);
                        String traits = cursor.isNull(traitsIndex) ? null : cursor.getString(traitsIndex);
                        String awardNotice = cursor.isNull(awardNoticeIndex) ? null : cursor.getString(awardNoticeIndex);
                        String avatarId = cursor.isNull(avatarIdIndex) ? null : cursor.getString(avatarIdIndex);
                        String photoIds = cursor.isNull(photoIdsIndex) ? null : cursor.getString(photoIdsIndex);
                        ArrayList photoIdList;
                        if (photoIds == null) {
                            photoIdList = null;
                        } else {
                            dao.converters.getClass();
                            photoIdList = StringListParser.parse(photoIds);
                        }
                        String gender = cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex);
                        String mark = cursor.isNull(markIndex) ? null : cursor.getString(markIndex);
                        String chip = cursor.isNull(chipIndex) ? null : cursor.getString(chipIndex);
                        boolean lost = cursor.getInt(lostIndex) != 0;
                        result = new PetEntity(id, ktagId, kindId, customKind, breedId, customBreed, nick, traits, awardNotice, avatarId, photoIdList, gender, mark, chip, lost);
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }
        }
    }

    // The list and single-row queries release their statement only when this object is collected.
    @Override
    public final void finalize() throws Throwable {
        // Cases 0 and 2 return without calling super.finalize. Every other mode, including 1,
        // whose query call() already released, goes to the superclass.
        switch (this.mode) {
            case 0:
                this.query.release();
                return;
            case 2:
                this.query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
