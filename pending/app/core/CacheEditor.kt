/*
 * Serves one of several unrelated roles, picked by the constructor, reusing the fields
 * itemFactory, state, diskCache and dirty to hold different data in each role. The function
 * constructor makes a serial queue that enqueue drains; the PreferenceStore one caches a string
 * for loadValue and setState; the LocationApi one backs removeCallback and getHolder; the
 * MetadataStore one backs removeEntry; the coil3.disk.a one backs getSource and commit. Each
 * method casts the fields to the types its own constructor stored, so calling a method from
 * another role throws ClassCastException.
 */
package app.core

import android.content.SharedPreferences
import com.google.android.gms.internal.location.zzee
import com.google.android.gms.internal.location.zzei
import com.google.android.gms.internal.location.zzv
import java.util.HashMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import kotlin.collections.ArrayDeque

class CacheEditor : RemoveCallback {
    @JvmField
    var dirty: Boolean = false

    @JvmField
    val itemFactory: Any?

    @JvmField
    var state: Any? = null

    @JvmField
    val diskCache: Any?

    constructor(onValue: (Any?) -> Unit) {
        // Queue role: itemFactory consumes items, state is the lock over the deque, and dirty
        // means a drain loop is running.
        itemFactory = onValue
        state = LockObject(12)
        diskCache = ArrayDeque<Any?>()
    }

    /**
     * Setting dirty here makes removeCallback also send the removal to the location service.
     */
    constructor(api: LocationApi?, holder: ListenerHolder?) {
        val options = DefaultCallOptions.INSTANCE
        diskCache = api
        dirty = true
        state = holder
        itemFactory = options
    }

    /**
     * Here dirty means the preference has already been read into state.
     */
    constructor(store: PreferenceStore?, key: String?) {
        diskCache = store
        Checks.validate(key)
        itemFactory = key
    }

    constructor() {
        dirty = false
        itemFactory = KeyedStore()
        state = HashMap<Any?, Any?>()
        diskCache = EditorTask(this, 5)
    }

    /**
     * The flag picks the BoundedKeyMap capacity, 8192 or 1024, and the reference mark records an
     * unsaved change.
     */
    constructor(metadata: MetadataStore?, flag: Boolean) {
        diskCache = metadata
        state = AtomicReference<Any?>(null)
        dirty = flag
        val keys = BoundedKeyMap(if (flag) 8192 else 1024)
        itemFactory = AtomicMarkableReference(keys, false)
    }

    constructor(cache: coil3.disk.a, entry: CacheEntry?) {
        diskCache = cache
        itemFactory = entry
        // Records which indices getSource has opened.
        state = BooleanArray(2)
    }

    /**
     * Here dirty means closed, so a second commit throws IllegalStateException. The cache is only
     * told about the outcome while the entry still names this editor. The editor closes either
     * way.
     */
    fun commit(success: Boolean) {
        val cache = diskCache as coil3.disk.a
        synchronized(cache.h) {
            check(!dirty) { "editor is closed" }
            if ((itemFactory as CacheEntry).currentEditor == this) {
                coil3.disk.a.a(cache, this, success)
            }
            dirty = true
        }
    }

    /**
     * Clearing the holder under this lock first means a concurrent call reads a null key and
     * reports false.
     */
    override fun removeCallback(predicate: Any?, into: Any?) {
        val client = predicate as LocationClient
        val result = into as ResultSink
        val cookie: ListenerKey?
        val areNotificationsEnabledInput: Boolean
        synchronized(this) {
            val current = state as ListenerHolder
            cookie = current.key
            areNotificationsEnabledInput = dirty
            current.listener = null
            current.key = null
        }
        if (cookie == null) {
            result.setResult(false)
            return
        }
        // fails fast when the call options are missing
        itemFactory as DefaultCallOptions
        val listener: ListenerMap = client.listeners
        synchronized(listener) {
            val holder = client.listeners.remove(cookie) as CallbackTransport?
            if (holder == null) {
                result.setResult(false)
            } else {
                val registered = holder.registration.getHolder()!!
                registered.listener = null
                registered.key = null

                // The zzee path is used when the client has CALLBACK_REMOVAL and the zzei path
                // otherwise; either way the result arrives later through the callback.
                if (areNotificationsEnabledInput) {
                    if (client.hasFeature(LocationFeatures.CALLBACK_REMOVAL)) {
                        val service = client.getService() as zzv
                        val identityHashCode = System.identityHashCode(holder)
                        // An identity hash of 12345 gives the tag "ILocationCallback@12345".
                        val tag = "ILocationCallback@$identityHashCode"
                        service.m(
                            zzee(2, null, holder, null, tag),
                            StatusResultCallback(true, result)
                        )
                    } else {
                        val service = client.getService() as zzv
                        service.S0(zzei(2, null, null, holder, null, ResultForwarder(result), null))
                    }
                } else {
                    result.setResult(true)
                }
            }
        }
    }

    /**
     * Marks the index as written and creates the file before returning its path.
     */
    fun getSource(index: Int): FilePath {
        val cache = diskCache as coil3.disk.a
        synchronized(cache.h) {
            check(!dirty) { "editor is closed" }
            (state as BooleanArray)[index] = true
            val file = (itemFactory as CacheEntry).dirtyFiles.get(index) as FilePath
            DiskFiles.createFile(cache.q, file)
            return file
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun enqueue(item: Any?) {
        // The first caller that finds dirty false becomes the drainer; any later caller only
        // appends and returns.
        synchronized(state as LockObject) {
            (diskCache as ArrayDeque<Any?>).addLast(item)
            if (dirty) {
                return
            }
            dirty = true
        }

        // The consumer runs outside the lock, so it can call enqueue again without blocking. dirty
        // is cleared only after the queue is seen empty under the lock, so no item is stranded.
        while (true) {
            val next: Any?
            synchronized(state as LockObject) {
                val queue = diskCache as ArrayDeque<Any?>
                if (queue.isEmpty()) {
                    dirty = false
                    return
                }

                next = queue.removeFirst()
            }
            (itemFactory as (Any?) -> Any?).invoke(next)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun removeEntry(
        filterStatus: String?,
        markedPodcastId: String?
    ): Boolean {
        synchronized(this) {
            val map = itemFactory as AtomicMarkableReference<BoundedKeyMap>
            // A false result from put means nothing changed, so nothing is scheduled.
            if (!map.reference.put(filterStatus, markedPodcastId)) {
                return false
            }

            map.set(map.reference, true)
        }
        val instance = PendingWrite(this, 2)
        val pendingRemove = state as AtomicReference<Any?>
        // Only one PendingWrite is scheduled at a time; if another is already pending, that write
        // covers this change.
        while (!pendingRemove.compareAndSet(null, instance)) {
            if (pendingRemove.get() != null) {
                return true
            }
        }
        ((diskCache as MetadataStore).worker as BackgroundWorker).submit(instance)
        return true
    }

    fun loadValue(): String? {
        // A stored null also counts as loaded, so later calls return null without reading again.
        if (!dirty) {
            dirty = true
            state = (diskCache as PreferenceStore).getPreferences().getString(itemFactory as String?, null)
        }
        return state as String?
    }

    @Synchronized
    fun getHolder(): ListenerHolder? = state as ListenerHolder?

    fun setState(filterStatus: String?) {
        val se: SharedPreferences.Editor = (diskCache as PreferenceStore).getPreferences().edit()
        se.putString(itemFactory as String?, filterStatus)
        se.apply()
        // Mirrors the new value so loadValue returns it without reading the preferences again.
        state = filterStatus
    }
}
