/*
 * A single Runnable that carries one of many small deferred tasks, picked by kind, with its two
 * operands in first and second. Each case casts them to the types it needs, so the constructor
 * arguments must match the kind. The two-argument constructor fixes kind 2, storing the
 * date-picker object in second and the text in first. Kinds with no case, such as 5 and 9, fall to
 * the default background-download call. Cases share no state beyond the objects they are given.
 */
package app.core;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.database.SQLException;
import android.os.StrictMode;
import android.util.Log;

import com.facebook.login.widget.LoginButton;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.yandex.mapkit.offline_cache.internal.BackgroundDownloadInitializer;
import com.yandex.mapkit.offline_cache.internal.BackgroundDownloadJob;

import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    public TaskRunnable2(com.google.android.material.datepicker.g gVar, String str) {
        this.kind = 2;
        this.second = gVar;
        this.first = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                LoginButton.d((String) this.first, (LoginButton) this.second);
                return;
            case 1:
                JobService jobService = (JobInfoSchedulerService) this.first;
                JobParameters jobParameters = (JobParameters) this.second;
                int i = JobInfoSchedulerService.a;
                // false tells JobService that the job needs no reschedule.
                jobService.jobFinished(jobParameters, false);
                return;
            case 2:
                com.google.android.material.datepicker.g gVar = (com.google.android.material.datepicker.g) this.second;
                String str = (String) this.first;
                TextInputLayout textInputLayout = gVar.a;
                Context context = textInputLayout.getContext();
                String string = context.getString(R.string.mtrl_picker_invalid_format);
                String string2 = context.getString(R.string.mtrl_picker_invalid_format_use);
                Object[] objArr = new Object[1];
                // Spaces become U+00A0 non-breaking spaces so the shown format does not wrap
                // mid-pattern.
                objArr[0] = str.replace(' ', (char) 160);
                String format = String.format(string2, objArr);
                String string3 = context.getString(R.string.mtrl_picker_invalid_format_example);
                // The example line passes today's date through gVar.c.format and applies the same
                // space replacement.
                Date date = new Date(CalendarUtils.today().getTimeInMillis());
                Object[] objArr2 = new Object[1];
                objArr2[0] = gVar.c.format(date).replace(' ', (char) 160);
                // The error holds three lines: the invalid-format message, the format to use, and
                // the example.
                textInputLayout.setError(string + "\n" + format + "\n" + String.format(string3, objArr2));
                gVar.a();
                return;
            case 3:
                DeferredProvider deferredProvider = (DeferredProvider) this.first;
                ValueProvider valueProvider = (ValueProvider) this.second;
                // This hand-off can succeed only while delegate is still EMPTY_PROVIDER; a second
                // call throws IllegalStateException.
                if (deferredProvider.delegate == DeferredProvider.EMPTY_PROVIDER) {
                    ProviderHandler handler;
                    // Taking and clearing the pending handler and setting the delegate under one
                    // lock keeps them from being seen half-updated. The handler is then called
                    // outside the lock.
                    synchronized (deferredProvider) {
                        handler = deferredProvider.pendingHandler;
                        deferredProvider.pendingHandler = null;
                        deferredProvider.delegate = valueProvider;
                    }
                    handler.handle(valueProvider);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 4:
                LazyValueSet lazySet = (LazyValueSet) this.first;
                ValueProvider provider = (ValueProvider) this.second;
                synchronized (lazySet) {
                    // While values is null, providers are queued in pendingProviders. Once it
                    // exists, the provider's value is fetched right away and added, all under the
                    // set's lock.
                    if (lazySet.values == null) {
                        lazySet.pendingProviders.add(provider);
                    } else {
                        lazySet.values.add(provider.get());
                    }
                }
                return;
            case 6:
                ThreadSettings settings = (ThreadSettings) this.first;
                Runnable runnable = (Runnable) this.second;
                // The priority and the StrictMode policy apply to whichever thread executes this
                // task, before the wrapped runnable runs on it.
                android.os.Process.setThreadPriority(settings.priority);
                StrictMode.ThreadPolicy threadPolicy = settings.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 7:
                Callable callable = (Callable) this.first;
                FutureHolder holder = (FutureHolder) this.second;
                // Only Exception is caught, so the future gets either the callable's value or its
                // exception; an Error escapes run.
                try {
                    Object call = callable.call();
                    ResultFuture future = (ResultFuture) holder.future;
                    int marker = ResultFuture.MARKER;
                    future.set(call);
                    return;
                } catch (Exception e) {
                    ResultFuture failedFuture = (ResultFuture) holder.future;
                    int marker2 = ResultFuture.MARKER;
                    failedFuture.setException(e);
                    return;
                }
            case 8:
                TransportSender sender = (TransportSender) this.first;
                CountDownLatch countDownLatch = (CountDownLatch) this.second;
                try {
                    EventTransport transport = sender.transport;
                    Priority priority = Priority.HIGHEST;
                    // transport is typed EventTransport, so this check fails only when it is null,
                    // and that case leads to the warning.
                    if (transport instanceof EventTransport) {
                        DeliveryContext deliveryContext = transport.transportContext.withPriority(priority);
                        // The context is re-tagged with HIGHEST priority and handed to the
                        // runtime's uploader together with 1.
                        DeliveryRuntime.getInstance().uploader.a(deliveryContext, 1);
                    } else {
                        String concat = "TRuntime.".concat("ForcedSender");
                        // 5 is Log.WARN, so the message appears only when warnings are loggable
                        // for the tag "TRuntime.ForcedSender".
                        if (Log.isLoggable(concat, 5)) {
                            Log.w(concat, "Expected instance of `TransportImpl`, got `" + transport + "`.");
                        }
                    }
                } catch (SQLException unused) {
                }
                // The latch is counted down even after a swallowed SQLException, so a thread
                // waiting on it is released either way.
                countDownLatch.countDown();
                return;
            case 10:
                ValueSupplier supplier = (ValueSupplier) this.first;
                ResultSink sink = (ResultSink) this.second;
                try {
                    // Any Exception from compute is routed to setError instead of propagating.
                    sink.setResult(supplier.compute());
                    return;
                } catch (Exception e2) {
                    sink.setError(e2);
                    return;
                }
            case 11:
                PreferenceCache preferenceCache = (PreferenceCache) this.first;
                Context context2 = (Context) this.second;
                // The SharedPreferences are opened once, in private mode (0), and only when not
                // yet loaded and a context is present.
                if (preferenceCache.preferences == null && context2 != null) {
                    preferenceCache.preferences = context2.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    return;
                }
                return;
            case 12:
                AppStartTrace appStartTrace = (AppStartTrace) this.first;
                MetricBuilder builder = (MetricBuilder) this.second;
                Timer timer = AppStartTrace.w;
                MetricMessage metric = (MetricMessage) builder.build();
                ApplicationProcessState applicationProcessState = ApplicationProcessState.FOREGROUND_BACKGROUND;
                // The built metric is passed to appStartTrace.b.c together with
                // FOREGROUND_BACKGROUND.
                appStartTrace.b.c(metric, applicationProcessState);
                return;
            case 13:
                MetricDispatcher dispatcher = (MetricDispatcher) this.first;
                PendingMetric pendingMetric = (PendingMetric) this.second;
                PerfLogger logger = MetricDispatcher.logger;
                // The pending metric's message and process state are dispatched together.
                dispatcher.dispatch(pendingMetric.message, pendingMetric.processState);
                return;
            case 14:
                RemoteServiceClient client = (RemoteServiceClient) this.first;
                ((Listener2) this.second).onReady(client.remoteService);
                return;
            case 15:
                RemoteServiceClient client2 = (RemoteServiceClient) this.first;
                ListenerCallback callback = (ListenerCallback) this.second;
                // Each registered listener of the client is handed to the callback in iteration
                // order.
                for (Object o : client2.listeners) {
                    callback.accept(o);
                }
                return;
            default:
                // Reached by every kind without a case above, including negative kinds.
                BackgroundDownloadJob.a((BackgroundDownloadJob) this.first, (BackgroundDownloadInitializer) this.second);
                return;
        }
    }
}
