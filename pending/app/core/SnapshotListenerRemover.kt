/*
 * Undoes a snapshot observer registration by removing the stored listener, under the snapshot
 * lock, from the shared observer list chosen by kind.
 */
package app.core

import androidx.compose.runtime.snapshots.SnapshotKt
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

public class SnapshotListenerRemover(listener: Lambda<*>, public val kind: Int) : MarkerInterface {
    public val listener: Function<*> = listener

    override fun unregister() {
        // Kind 0 means an apply observer taking two arguments; any other kind is a global write
        // observer taking one, and a mismatched listener type throws ClassCastException.
        when (kind) {
            0 -> {
                val sharedApplyListener = listener as Function2<*, *, *>
                synchronized(SnapshotKt.lock) {
                    SnapshotKt.applyObservers =
                        SnapshotKt.applyObservers.minus(sharedApplyListener)
                    Unit
                }
            }

            else -> {
                val sharedGlobalListener = listener as Function1<*, *>
                synchronized(SnapshotKt.lock) {
                    SnapshotKt.globalWriteObservers =
                        SnapshotKt.globalWriteObservers.minus(sharedGlobalListener)
                }
                SnapshotKt.a()
            }
        }
    }
}
