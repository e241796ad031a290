/*
 * Runs one of two tag-table writes on a TagStore's database inside a transaction. Mode 0 inserts
 * the ids through the store's tagWriter; any other mode deletes every ktags row whose id is absent
 * from the list. call defers to runTransaction, which reads mode, store and ids from the
 * constructor fields.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteTagsTask implements Callable {
    public final int mode;
    public final TagStore store;
    public final List ids;

    public DeleteTagsTask(TagStore store, ArrayList ids, int mode) {
        this.mode = mode;
        this.store = store;
        this.ids = ids;
    }

    public final Unit runTransaction() {
        int mode = this.mode;
        TagStore store = this.store;
        List ids = this.ids;
        switch (mode) {
            case 0:
                {
                    LocalDatabase database = store.database;
                    // endTransaction sits in finally, so if insertAll throws,
                    // setTransactionSuccessful is skipped and the transaction closes unmarked.
                    database.beginTransaction();
                    try {
                        store.tagWriter.insertAll(ids);
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                }
            default:
                {
                    // Removes every tag whose id is not in the given list.
                    StringBuilder builder = Utils.newStringBuilder("DELETE FROM ktags WHERE id not in (");
                    // The loop below binds indices 1 through ids.size(), so for ids [5, 9] the
                    // list needs two parameters, bound as 1=5 and 2=9.
                    Dependencies.appendPlaceholders(ids.size(), builder);
                    String sql = builder.append(")").toString();
                    // Compiling and binding happen before the transaction begins; only
                    // executeUpdateDelete runs inside it.
                    SqlStatement statement = store.database.compileStatement(sql);
                    int index = 1;
                    for (Long id : (List<Long>) ids) {
                        statement.bindLong(index, id);
                        index++;
                    }
                    LocalDatabase database = store.database;
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                }
        }
    }

    @Override
    public final Object call() {
        // Both branches call runTransaction, which switches on mode itself.
        switch (this.mode) {
            case 0:
                return runTransaction();
            default:
                return runTransaction();
        }
    }
}
