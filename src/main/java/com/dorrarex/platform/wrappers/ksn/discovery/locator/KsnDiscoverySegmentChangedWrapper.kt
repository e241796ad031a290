/*
 * Relays native discovery segment changes to Kotlin listeners. Construction binds the wrapper to a
 * non-zero discovery locator pointer. The native subscription is opened when the first listener is
 * added and closed when the last is removed. Each native callback turns the old and new segment
 * names into optional SegmentInfo values, then notifies every registered listener.
 */
package com.dorrarex.platform.wrappers.ksn.discovery.locator

import androidx.annotation.Keep
import app.core.KsnDiscoveryLocatorModule
import app.core.SegmentInfo
import app.core.SegmentInfoListener
import com.dorrarex.platform.wrappers.NativeContext
import java.util.AbstractSet
import java.util.concurrent.CopyOnWriteArraySet

@Keep
class KsnDiscoverySegmentChangedWrapper(
    module: KsnDiscoveryLocatorModule,
) : NativeContext() {

    /**
     * The copy-on-write set ignores duplicates, and forEach walks a snapshot, so adding or
     * removing listeners during a notification leaves that notification unchanged.
     */
    private val segmentInfoChangedListeners: AbstractSet<SegmentInfoListener> = CopyOnWriteArraySet()

    init {
        if (module.pointer == 0L) {
            throw IllegalArgumentException("Failed requirement.".toString())
        }
        init(module.pointer)
    }

    @Synchronized
    external fun close()

    @Synchronized
    fun addSegmentInfoChangedListener(listener: SegmentInfoListener) {
        if (segmentInfoChangedListeners.isEmpty()) {
            subscribe()
        }
        segmentInfoChangedListeners.add(listener)
    }

    @Synchronized
    fun removeSegmentInfoChangedListener(listener: SegmentInfoListener) {
        // Removing a listener from a set that is already empty still calls unsubscribe.
        segmentInfoChangedListeners.remove(listener)
        if (segmentInfoChangedListeners.isEmpty()) {
            unsubscribe()
        }
    }

    // Called from native code when the discovery segment changes.
    private fun onDiscoverySegmentInfoChanged(
        oldSegmentName: String?,
        oldNeedToNotifyUser: Boolean,
        newSegmentName: String?,
        newNeedToNotifyUser: Boolean
    ) {
        // This locks the set object, not the wrapper instance that add and remove synchronize on.
        synchronized(segmentInfoChangedListeners) {
            val oldSegmentInfo = tryCreateSegmentInfo(oldSegmentName, oldNeedToNotifyUser)
            val newSegmentInfo = tryCreateSegmentInfo(newSegmentName, newNeedToNotifyUser)
            segmentInfoChangedListeners.forEach { listener ->
                listener.notifyListener(
                    oldSegmentInfo = oldSegmentInfo,
                    newSegmentInfo = newSegmentInfo
                )
            }
        }
    }

    /**
     * A null name produces a null SegmentInfo; for example, old null and new "A" reach listeners
     * as null and SegmentInfo("A", flag).
     */
    private fun tryCreateSegmentInfo(segmentName: String?, needToNotifyUser: Boolean): SegmentInfo? {
        return if (segmentName != null) {
            SegmentInfo(segmentName, needToNotifyUser)
        } else {
            null
        }
    }

    private external fun init(ksnDiscoveryLocatorModulePointer: Long)
    private external fun subscribe()
    private external fun unsubscribe()
}
