/*
 * Wraps one object in `tar` and tags it with a `kind` number, and each group of methods casts
 * `tar` to the type it expects. The constructors set the pairing: kind 6 holds a ConfigReader,
 * kind 2 holds SharedPreferences, and the two-argument constructor takes any pair.
 * `buildTraceMetric` needs a Trace, `writeTo` and `serializeToString` need an EncoderConfig, and
 * `toString` reads a Field when the kind is 4. If a method is called on an instance whose `tar`
 * has another type, the cast throws ClassCastException.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.dorrarex.petka.data.rss.client.RssManagerImpl
import java.io.File
import java.io.IOException
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.io.Writer
import java.lang.reflect.Field
import java.util.Arrays
import java.util.Collections
import java.util.Objects

class AppInstanceStore : ValueConsumer, Resolver {
    /**
     * Fixed at construction and read only by `toString`; the other methods cast `tar` whatever its
     * value.
     */
    val kind: Int
    var tar: Any?

    constructor(context: Context, key: String) {
        this.kind = 6
        // A null result skips decoding, leaves `decoded` null, and so selects mode 0 below.
        val encoded = StringResources.readValue(context, key, "agc_plugin_", "crypto")
        var decoded: String? = null
        if (encoded != null) {
            try {
                // Decoding failures are only logged, so a malformed value also ends with `decoded`
                // null and mode 0.
                decoded = String(ByteDecoder.decode(encoded), charset("utf-8"))
            } catch (e2: UnsupportedEncodingException) {
                Log.e("ReaderStrategy", "UnsupportedEncodingException" + e2.message)
            } catch (e3: IllegalArgumentException) {
                Log.e("ReaderStrategy", "UnsupportedEncodingException" + e3.message)
            }
        }
        // The ConfigReader mode is 1 only when a non-empty decoded string was obtained; null or
        // empty selects mode 0.
        if (!TextUtils.isEmpty(decoded)) {
            this.tar = ConfigReader(context, key, 1)
        } else {
            this.tar = ConfigReader(context, key, 0)
        }
    }

    constructor(tar: Any?, kind: Int) {
        this.kind = kind
        this.tar = tar
    }

    constructor(context: Context) {
        this.kind = 2
        this.tar = context.getSharedPreferences("com.google.android.gms.appid", 0)
        val file = ContextFiles.noBackupFilesDir(context)
        val file2 = File(file, "com.google.android.gms.appid-no-backup")
        // Files in the no-backup directory are not restored with app data, so a missing marker
        // file while the preferences still hold entries means the data came back from a restore.
        if (!file2.exists()) {
            try {
                // Preferences are checked and cleared only when this call actually creates the
                // marker, so later constructions leave them alone.
                if (file2.createNewFile()) {
                    val isEmpty = synchronized(this) {
                        (this.tar as SharedPreferences).all.isEmpty()
                    }
                    if (!isEmpty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        synchronized(this) {
                            (this.tar as SharedPreferences).edit().clear().commit()
                        }
                    }
                }
            } catch (e: IOException) {
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    override fun onEvent(arg: Any?) {
        val client = arg as RssClient
        val remoteService = (this.tar as RSSManager).remoteService
        client as RssManagerImpl
        Objects.toString(remoteService)
    }

    override fun resolve(input: ResolverInput): Any? {
        return null
    }

    override fun toString(): String {
        // Only kind 4 delegates to the wrapped Field; all other kinds fall back to the default
        // identity string.
        return if (this.kind != 4) super.toString() else (this.tar as Field).toString()
    }

    /**
     * Copies the wrapped Trace into a TraceMetricMessage: name, start time, duration, counters,
     * nested subtraces, attributes and sessions.
     */
    fun buildTraceMetric(): TraceMetricMessage {
        val builder = TraceMetricMessage.newBuilder()
        builder.setName((this.tar as Trace).d)
        builder.setClientStartTimeUs((this.tar as Trace).k.a)
        val trace = this.tar as Trace
        builder.setDurationUs(trace.k.b(trace.l))
        for (counter in (this.tar as Trace).e.values as Collection<Counter>) {
            builder.putCounter(counter.b.get(), counter.a)
        }
        val subtraces = (this.tar as Trace).h
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces as ArrayList<Trace>) {
                // Each subtrace gets its own temporary kind-3 wrapper, so nesting of any depth is
                // converted recursively.
                builder.addSubtrace(AppInstanceStore(subtrace, 3).buildTraceMetric())
            }
        }
        builder.putAllAttributes((this.tar as Trace).attributes)
        val trace2 = this.tar as Trace
        // The session list is copied while holding its own lock, and null entries are dropped, so
        // the builder never sees concurrent changes or nulls.
        val sessions = synchronized(trace2.g) {
            val arrayList = ArrayList<PerfSession>()
            for (session in trace2.g as List<PerfSession?>) {
                if (session != null) {
                    arrayList.add(session)
                }
            }
            Collections.unmodifiableList(arrayList)
        }
        val perfSessions = PerfSession.b(sessions)
        // A null result from the conversion leaves the message without sessions.
        if (perfSessions != null) {
            builder.addAllSessions(Arrays.asList(*perfSessions))
        }
        return builder.build() as TraceMetricMessage
    }

    /**
     * An IOException is swallowed, so the result is whatever was written before the failure,
     * possibly an empty string.
     */
    fun serializeToString(obj: Any?): String {
        val stringWriter = StringWriter()
        try {
            writeTo(stringWriter, obj)
        } catch (unused: IOException) {
        }
        return stringWriter.toString()
    }

    @Throws(IOException::class)
    fun writeTo(writer: Writer, value: Any?) {
        val config = this.tar as EncoderConfig
        // The writer's behavior comes entirely from the wrapped config: object and value encoders,
        // the fallback encoder and whether null values are skipped.
        val valueWriter = JsonValueWriter(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)
        valueWriter.add(value)
        // The value writer is closed before the underlying JSON writer is flushed, so buffered
        // output reaches `writer` only after both calls.
        valueWriter.close()
        valueWriter.jsonWriter.flush()
    }

    companion object {
        @JvmStatic
        fun buildTopicKey(appInstanceId: String, topic: String): String {
            // Example: id "abc" and topic "news" give "abc|T|news|*".
            return "$appInstanceId|T|$topic|*"
        }
    }
}
