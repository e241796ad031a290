/*
 * Routes callbacks from Facebook login and image loading, Firebase messaging, Crashlytics,
 * installations and the data-transport event store into the objects that need them, casting one
 * untyped target to whatever type the invoked callback expects. No state is kept beyond the two
 * constructor values, so each instance is bound to one target and, where a method branches, one
 * case; calling a method whose cast does not match the target fails with ClassCastException. The
 * heaviest paths are the gzip JSON POST with redirect handling, the SQLite transactions on the
 * event store, and turning a messaging registration bundle into a token or an IOException.
 */
package app.core

import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.View
import com.facebook.FacebookSdk
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.firebase.encoders.EncodingException
import com.dorrarex.data.cloud_messaging.CloudMessagingHub
import com.dorrarex.data.cloud_messaging.ServiceSource
import com.dorrarex.petka.MainActivity
import com.dorrarex.petka.data.rss.client.RssManagerImpl
import com.dorrarex.petka.domain.initialization.AppInitializationInteractor
import com.dorrarex.petka.presentation.launch.LauncherActivity
import com.dorrarex.platform.components.myk.auth.sso.facebook.impl.FacebookLoginLauncherImpl
import com.dorrarex.remote.security_service.RemoteService
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// Implements several callback interfaces at once; [kind] selects the behaviour where one method serves several cases.
class DispatchCallback(@JvmField val target: Any?, @JvmField val kind: Int) : FileDownloadTask.Callback, LoginClient.OnCompletedListener, ImageRequest.Callback, Executable, StoreFunction, ComponentReadyHandler, ViewCommand, Listener3, ScreenCondition, GuardedSection, FacebookSdk.InitializeCallback, TaskSuccessStep, CompletionSubscriber, TaskStep {
    /**
     * Both onCompleted overloads only forward to a static handler; the target must be the matching
     * view or fragment or the cast throws ClassCastException.
     */
    override fun onCompleted(response: ImageResponse?) {
        ProfilePictureView.a(this.target as ProfilePictureView, response)
    }

    override fun onCompleted(result: LoginClient.Result) {
        LoginFragment.o(this.target as LoginFragment, result)
    }

    /**
     * Acts only when the event's remote service is LinkedApp; any other service leaves the binder
     * and the manager untouched.
     */
    override fun onServiceUnbound(listener: Any?) {
        val event = this.target as RemoteServiceEvent
        val remoteService = event.remoteService
        val manager = listener as RssManagerImpl
        val linkedApp = RemoteService.LinkedApp
        if (remoteService == linkedApp) {
            val binder = manager.securityServiceBinder
            if (binder != null) {
                val services = binder.requestedServices
                services.remove(linkedApp)
                // Unbind once no remote service is requested any more.
                if (services.isEmpty() && binder.isConnected() && binder.bound) {
                    // bound is cleared and service nulled along with the unbind, so a later event
                    // for the same binder finds bound false and does not call unbindService a
                    // second time.
                    binder.context.unbindService(binder.serviceConnection)
                    binder.bound = false
                    binder.service = null
                }
            }
            // mWasInited is cleared whenever LinkedApp is the event's service, even when the
            // manager has no binder at all.
            manager.mWasInited.set(false)
        }
    }

    /**
     * apply has two cases: kind 5 sends one encoded request over HTTP and returns a
     * BackendResponse, and every other kind groups cursor rows into the target map and returns
     * null.
     */
    public override fun apply(input: Any?): Any? {
        when (this.kind) {
            5 -> {
                val backend = this.target as HttpTransportBackend
                val request = input as RequestTarget
                val url = request.url
                // The tag is checked with isLoggable first, so the message is only formatted when
                // info logging is enabled for it.
                val requestTag = "TRuntime." + "CctTransportBackend"
                if (Log.isLoggable(requestTag, 4)) {
                    Log.i(requestTag, String.format("Making request to: %s", url))
                }
                val conn = request.url.openConnection() as HttpURLConnection
                conn.setConnectTimeout(30000)
                conn.setReadTimeout(backend.readTimeout)
                conn.setDoOutput(true)
                // Redirects are not followed automatically, so a 301, 302 or 307 reaches the
                // redirect branch below and is returned with its Location URL.
                conn.setInstanceFollowRedirects(false)
                conn.setRequestMethod("POST")
                conn.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
                // The body is written through GZIPOutputStream, so the request is declared gzip;
                // Accept-Encoding lets the reply be compressed too, which the 200 branch undoes
                // only when the reply says gzip.
                conn.setRequestProperty("Content-Encoding", "gzip")
                conn.setRequestProperty("Content-Type", "application/json")
                conn.setRequestProperty("Accept-Encoding", "gzip")
                // The label is sent as the API key header only when present; a null label sends
                // the request without that header.
                val apiKey = request.label
                if (apiKey != null) {
                    conn.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                try {
                    // The gzip stream is closed inside the output stream's use block, so the
                    // compressed body is finished before the connection stream closes. Failures
                    // while connecting or writing become synthetic responses with no redirect URL
                    // and a zero wait.
                    conn.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            backend.requestEncoder.writeTo(BufferedWriter(OutputStreamWriter(stream)), request.sourceInfo)
                        }
                    }
                }
                catch (e: ConnectException) {
                    TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return BackendResponse(500, null, 0L)
                }
                catch (e: UnknownHostException) {
                    TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
                    return BackendResponse(500, null, 0L)
                }
                catch (e: EncodingException) {
                    TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return BackendResponse(400, null, 0L)
                }
                catch (e: IOException) {
                    TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
                    return BackendResponse(400, null, 0L)
                }
                // Exceptions raised from here on are not caught in this method and propagate to
                // the caller.
                val status = conn.responseCode
                val statusTag = "TRuntime." + "CctTransportBackend"
                if (Log.isLoggable(statusTag, 4)) {
                    Log.i(statusTag, String.format("Status Code: %d", status))
                }
                TransportLog.debug(conn.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
                TransportLog.debug(conn.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")
                val responseObject: BackendResponse
                // Any status other than 200 and the three redirects is returned as is without
                // reading a body; for example 503 gives BackendResponse(503, null, 0).
                if (status != 302 && status != 301 && status != 307) {
                    if (status != 200) {
                        return BackendResponse(status, null, 0L)
                    }
                    // A 200 body is gunzipped only when Content-Encoding says gzip, then parsed,
                    // and its nextRequestWaitMillis becomes the response's wait; use closes both
                    // streams.
                    responseObject = conn.inputStream.use { inputStream ->
                        val stream = if ("gzip" == conn.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
                        stream.use {
                            val nextRequestMillis = ServerResponse.parse(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                            BackendResponse(status, null, nextRequestMillis)
                        }
                    }
                } else {
                    // For a redirect the Location header becomes the URL in the response and the
                    // wait is zero.
                    val location = conn.getHeaderField("Location")
                    responseObject = BackendResponse(status, URL(location), 0L)
                }
                return responseObject
            }
            else -> {
                // Target maps the first cursor column to a set of entries built from columns 1 and
                // 2; a key's set is created on its first row and later rows add to it. Rows
                // (1,a,x), (1,b,y), (2,c,z) give {1: {(a,x), (b,y)}, 2: {(c,z)}}.
                @Suppress("UNCHECKED_CAST")
                val map = this.target as MutableMap<Long, MutableSet<EventMetadataEntry>>
                val cursor = input as Cursor
                while (cursor.moveToNext()) {
                    val k = cursor.getLong(0)
                    var set = map.get(k)
                    if (set == null) {
                        set = HashSet()
                        map.put(k, set)
                    }
                    set.add(EventMetadataEntry(cursor.getString(1), cursor.getString(2)))
                }
                return null
            }
        }
    }

    /**
     * Logs at debug level when enabled, then stores the provider's value in the holder; the cast
     * fails if the provider yields something other than a NativeComponent.
     */
    override fun onCrashlyticsAvailable(provider: DependencyProvider) {
        val holder = this.target as NativeComponentHolder
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Crashlytics native component now available.",
                null
            )
        }
        holder.component.set(provider.get() as NativeComponent)
    }

    /**
     * The click is reported as consumed; kind is handed to the behavior's y unchanged.
     */
    public override fun onViewClick(view: View): Boolean {
        val behavior = this.target as SideSheetBehavior<*>
        behavior.y(this.kind)
        return true
    }

    /**
     * kind 18 releases the intent held in target, 19 completes the pending operation with null, 20
     * cancels the scheduled future without interrupting it, and any other kind treats the task as
     * a token fetch; only that last case reads the task.
     */
    override fun onTaskComplete(task: PendingTask) {
        when (kind) {
            18 -> {
                WakefulIntents.release(target as Intent)
            }
            19 -> {
                val operation = target as PendingOperation
                operation.completion.complete(null)
            }
            20 -> {
                (target as ScheduledFuture<*>).cancel(false)
            }
            else -> {
                val emitter = target as TokenEmitter
                // On success the token goes to the shared tokenUpdates hub first and regardless of
                // the emitter's state, so hub listeners receive it even when this subscriber was
                // disposed.
                if (task.isSuccessful()) {
                    val tokenUpdate = CloudMessagingResult(task.resultValue() as String, ServiceSource.FIREBASE)
                    CloudMessagingHub.tokenUpdates.emit(tokenUpdate)
                    if (!emitter.isDisposed()) {
                        emitter.onSuccess(tokenUpdate)
                    }
                } else {
                    // A failed task with no exception, or a disposed emitter, leaves the emitter
                    // without any signal.
                    val throwable = task.exceptionOrNull()
                    if (throwable != null && !emitter.isDisposed()) {
                        emitter.onError(throwable)
                    }
                }
            }
        }
    }

    /**
     * kind 24 returns true while MainActivity is restarting; any other kind returns true while the
     * launcher's readiness state is false. The readiness value must be a Boolean or the cast
     * throws.
     */
    override fun shouldHandleBack(): Boolean {
        when (this.kind) {
            24 -> {
                val activity = this.target as MainActivity
                return activity.isRestarting
            }
            else -> {
                val activity = this.target as LauncherActivity
                val initializationInteractor = activity.initializationInteractorHelper
                return !((initializationInteractor as AppInitializationInteractor).readiness.state.value as Boolean)
            }
        }
    }

    /**
     * execute picks an event-store job by kind: 6 and 8 return a result, while 7 and the default
     * run for their effect and return null.
     */
    override fun execute(): Any? {
        when (this.kind) {
            6 -> {
                val store = this.target as SqlEventStore
                // The cutoff is the current wall-clock time minus the configured cleanup age; for
                // example now 10000 and age 3000 give 7000. ExpiredEventCleanup receives it inside
                // one store transaction, and its Int result is returned.
                val cutoff = (store.wallClock as TimeSource).now() - store.config.eventCleanUpAge
                val removed = store.inTransaction(ExpiredEventCleanup(store, cutoff)) as Int
                return removed
            }
            7 -> {
                val holder = target as EventStoreHolder
                val store = holder.eventStore as SqlEventStore
                // The transaction's result is discarded; this case reaches the store through the
                // holder rather than taking it as target.
                store.inTransaction(StoreOperation(store, 0))
                return null
            }
            8 -> {
                val store = this.target as SqlEventStore
                val metricsBuilder = ValueFactory(6)
                // The map and the builder are handed to the CursorHandler together with the store,
                // and tryWithCursor's result is returned as the snapshot.
                val eventsDroppedBySource = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                // setTransactionSuccessful is reached only if tryWithCursor returns without
                // throwing, and the finally block ends the transaction in every case, so a failure
                // leaves it unmarked and SQLite rolls it back.
                database.beginTransaction()
                val metrics = try {
                    val result = SqlEventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        CursorHandler(5, store, eventsDroppedBySource, metricsBuilder)
                    ) as MetricsSnapshot
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            else -> {
                // Loads the targets returned by StoreQuery(6) in one transaction and asks the
                // upload scheduler to schedule each with 1 and false; an empty result schedules
                // nothing.
                val scheduler = target as ContextScheduler
                val store = scheduler.eventStore as SqlEventStore
                @Suppress("UNCHECKED_CAST")
                val contexts = store.inTransaction(StoreQuery(6)) as Iterable<TransportTarget>
                for (context in contexts) {
                    (scheduler.uploadScheduler as UploadScheduler).schedule(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * kind 21 ignores the input and returns an already completed task holding the cached value;
     * other kinds set the input auth token as a header on the target connection and return a
     * completed task with null. The header has to be set before the connection sends its request.
     */
    override fun createRequest(input: Any?): TaskResultImpl {
        when (this.kind) {
            21 -> {
                val cached = this.target as CachedValue
                return TaskUtils.completed(cached)
            }
            else -> {
                val connection = this.target as HttpURLConnection
                val authToken = input as InstallationAuthToken
                connection.setRequestProperty(
                    "X-Goog-Firebase-Installations-Auth",
                    authToken.token
                )
                return TaskUtils.completed(null)
            }
        }
    }

    /**
     * Runs InstallationsCallable with 3 asynchronously through TaskUtils.callAsync and passes the
     * resulting task's completion on to the emitter through EmitterCompletionListener.
     */
    override fun subscribe(emitter: CompletionEmitter) {
        val installations = target as com.google.firebase.installations.a
        TaskUtils.callAsync(InstallationsCallable(installations, 3), installations.h).addCompletionListener(EmitterCompletionListener(emitter))
    }

    @Throws(IOException::class)
    override fun extractToken(task: PendingTask): Any? {
        when (this.kind) {
            // kind 15 returns true once the report was enqueued, even if its file could not be
            // deleted; the file is deleted only on success, and a failure logs a warning and
            // returns false.
            15 -> {
                val enqueued: Boolean
                if (task.isSuccessful()) {
                    val report = task.resultValue() as ReportSendResult
                    val logger = CrashLogger.defaultLogger
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId)
                    val reportFile = report.reportFile
                    if (reportFile.delete()) {
                        logger.debug("Deleted report file: " + reportFile.path)
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    enqueued = true
                } else {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.exceptionOrNull()
                    )
                    enqueued = false
                }
                return enqueued
            }
            16 -> {
                (this.target as CountDownLatch).countDown()
                return null
            }
            else -> {
                val resultTask = task as TaskResultImpl
                // The task's state is read under its lock: it must already be complete, a
                // cancelled task throws CancellationException, an IOException failure is rethrown
                // unchanged, and any other failure is wrapped in RuntimeExecutionException.
                val value = synchronized(resultTask.lock) {
                    Checks.checkState(resultTask.completed, "Task is not yet complete")
                    if (resultTask.canceled) {
                        throw CancellationException("Task is already canceled.")
                    }
                    if (IOException::class.java.isInstance(resultTask.exception)) {
                        throw IOException::class.java.cast(resultTask.exception)
                    }
                    val exception = resultTask.exception
                    if (exception != null) {
                        throw RuntimeExecutionException(exception)
                    }
                    resultTask.value
                }
                // A null result is reported as SERVICE_NOT_AVAILABLE.
                val bundle = value as Bundle?
                if (bundle == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // The token comes from registration_id, else from unregistered; error is examined
                // only when both are missing. RST gives INSTANCE_ID_RESET, other error text
                // becomes the IOException message, and no error logs the bundle and throws
                // SERVICE_NOT_AVAILABLE. A bundle holding only unregistered=x returns x.
                var token = bundle.getString("registration_id")
                if (token == null) {
                    token = bundle.getString("unregistered")
                    if (token == null) {
                        val error = bundle.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return token
            }
        }
    }

    /**
     * Forwards the downloaded file together with the target, which must be a List.
     */
    override fun onComplete(file: File) {
        ModelManager.TaskHandler.Companion.a(file, this.target as List<*>)
    }

    /**
     * Login starts only from this callback, after the SDK reports initialization, and a log line
     * is written before it.
     */
    override fun onInitialized() {
        val launcher = this.target as FacebookLoginLauncherImpl
        AppLog.write(FacebookAuthLog.tag, "login() facebook SDK initialization success")
        launcher.login()
    }
}
