/*
 * Allocates job ids from a single preference row in the WorkManager database. call reads the
 * stored value, writes its successor and returns the value read. holder supplies the database, max
 * is the upper bound and min is fixed at 0.
 */
package app.core

import androidx.work.impl.WorkDatabase
import java.util.concurrent.Callable

class NextJobIdAllocator(
    val holder: DatabaseHolder,
    val max: Int,
) : Callable<Int> {
    val min: Int = 0

    // Returns the stored id and stores its successor; an id outside [min, max] restarts at min.
    override fun call(): Int {
        val database = holder.database as WorkDatabase
        val lastKnownId = database
                .s()
                .readLongPreference("next_job_scheduler_id")
                ?.toInt()
        // With no stored row the id starts at 0, and the row is then written as 1.
        var currentId = lastKnownId ?: 0
        // Int.MAX_VALUE wraps to 0 instead of overflowing.
        val nextId = if (currentId != Int.MAX_VALUE) currentId + 1 else 0
        database
                .s()
                .insertRow(
                    PreferenceEntry(
                        "next_job_scheduler_id",
                        nextId.toLong(),
                    ),
                )
        // With max 5 and a stored 7, the code first writes 8, then overwrites the row with 1 and
        // returns 0. A stored 3 writes 4 and returns 3.
        if (min > currentId || currentId > max) {
            (holder.database as WorkDatabase)
                    .s()
                    .insertRow(
                        PreferenceEntry(
                            "next_job_scheduler_id",
                            (min + 1).toLong(),
                        ),
                    )
            currentId = min
        }
        return currentId
    }
}
