/*
 * Replaces a stored work spec with a new one. The merged spec is written first, then the id's tags
 * are deleted and rewritten. When rescheduling is off, the schedule time is also cleared. Each
 * write runs in its own transaction or call, in that order.
 */
package app.core

import androidx.room.c
import androidx.work.impl.WorkDatabase

class WorkSpecUpdater(
    private val workDatabase: WorkDatabase,
    private val oldWorkSpec: WorkSpecEntry,
    private val newWorkSpec: WorkSpecEntry,
    private val schedulers: List<Scheduler>,
    private val workSpecId: String,
    private val tags: Set<String>,
    private val reschedule: Boolean,
) : Runnable {
    override fun run() {
        val workSpecDao = workDatabase.w()
        val tagDao = workDatabase.x()

        // Keeps the stored spec's state, input, index, output, priority and policy, and takes all
        // else from the new spec. The attempt count rises by one, so 2 becomes 3.
        val mergedWorkSpec =
            newWorkSpec.copy(
                state = oldWorkSpec.state,
                input = oldWorkSpec.input,
                indexInInput = oldWorkSpec.indexInInput,
                output = oldWorkSpec.output,
                runAttemptCount = oldWorkSpec.runAttemptCount + 1,
                reschedulePriority = oldWorkSpec.reschedulePriority,
                backoffPolicy = oldWorkSpec.backoffPolicy,
            ).apply {
                // With new backoffPolicy 1, old policy 3 and new priority 7, the merged spec gets
                // priority 7 and policy 4. Any other new policy keeps the old values.
                if (newWorkSpec.backoffPolicy == 1) {
                    reschedulePriority = newWorkSpec.reschedulePriority
                    backoffPolicy++
                }
            }

        val database = workSpecDao.database
        // The thread check comes before the transaction opens. setTransactionSuccessful is reached
        // only if handle returns, and endTransaction in finally closes the transaction either way.
        database.assertNotMainThread()
        database.beginTransaction()
        try {
            workSpecDao.updateAdapter.handle(mergedWorkSpec)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }

        val tagDaoImpl = tagDao as TagDaoImpl
        (tagDaoImpl.database as SqlDatabase).assertNotMainThread()
        // All existing tag rows for the id are deleted before insertTags, so the stored tags end
        // up as exactly this set. The statement is handed back in finally even when execution
        // throws.
        val statement = (tagDaoImpl.deleteStatement as c).a()
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, workSpecId)
        }
        (tagDaoImpl.database as SqlDatabase).beginTransaction()
        try {
            statement.executeUpdateDelete()
            (tagDaoImpl.database as SqlDatabase).setTransactionSuccessful()
        } finally {
            (tagDaoImpl.database as SqlDatabase).endTransaction()
            (tagDaoImpl.deleteStatement as c).c(statement)
        }
        tagDaoImpl.insertTags(workSpecId, tags)

        // The schedule time of -1 and the delete through v() apply only when reschedule is false.
        if (!reschedule) {
            workSpecDao.setScheduleTime(-1L, workSpecId)
            workDatabase.v().delete(workSpecId)
        }
    }
}
