/*
 * Keeps one client per process that binds to a remote security service in another package, checks
 * that package's signature before binding, and hands out per-service handlers. getService checks
 * the protocol version and, when no binder is held, calls connectAndWait, which binds and then
 * blocks on lock. onServiceConnected stores the binder and wakes the waiters. Handlers are cached
 * in services, and a handler without a binder receives one through onReady on the executor.
 * disconnect clears the cache and unbinds. isConnected only tests that remoteService is non-null.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Handler;
import android.os.Looper;

import com.dorrarex.remote.security_service.IncompatibleVersionException;
import com.dorrarex.remote.security_service.RemoteClientException;
import com.dorrarex.remote.security_service.RemoteService;
import com.dorrarex.remote.security_service.IRemoteSecuritySubscriber;
import com.dorrarex.remote.security_service.RemoteSecuritySubscriberProxy;
import com.dorrarex.remote.security_service.base.R;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class RemoteSecurityClient {

    /**
     * Version code of the target package, read at construction; getService rejects protocol
     * versions above it.
     */
    public int packageVersion;

    public final SignatureVerifier signatureVerifier;

    /**
     * Five threads that deliver onReady to handlers; finalize shuts it down.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(5);

    public final String packageName;

    public final String serviceClassName;

    public final Context appContext;

    public final Handler mainHandler;

    /**
     * Monitor that connectAndWait waits on and onServiceConnected notifies.
     */
    public final Object lock = new Object();

    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>(new HashSet());

    public final Runnable connectTask = this::connectAndWait;

    public final Runnable scheduler = this::disconnect;

    public volatile Thread connectingThread;

    /**
     * Set after a successful bindService and cleared by disconnect or onServiceDisconnected; while
     * it is true, connectAndWait skips binding and only waits.
     */
    public boolean bound;

    public final ServiceConnection connection = new ServiceConnection() {
        // SecurityServiceConnection's binding callbacks (it waits in pending/): keep the binder and wake the waiters.
        @Override public void onServiceConnected(ComponentName name, IBinder service) {
            // A same-process binder returns its local implementation here; otherwise the proxy
            // wraps the raw binder.
            IInterface local = service.queryLocalInterface("com.dorrarex.remote.security_service.IRemoteSecuritySubscriber");
            RemoteSecuritySubscriberProxy proxy = new RemoteSecuritySubscriberProxy();
            proxy.remote = service;
            remoteService = new RemoteSecurityBinder(local instanceof IRemoteSecuritySubscriber ? (IRemoteSecuritySubscriber) local : proxy);
            // Every thread waiting in connectAndWait wakes and re-checks isConnected.
            synchronized (lock) { lock.notifyAll(); }
        }
        // Clearing both makes the next connectAndWait bind again.
        @Override public void onServiceDisconnected(ComponentName name) { remoteService = null; bound = false; }
    };

    public RemoteSecurityBinder remoteService;

    /**
     * Handlers keyed by RemoteService, wrapped so single calls are synchronized.
     */
    public final Map services;

    /**
     * Инстанс клиента
     */
    public static volatile RemoteSecurityClient instance;

    /**
     * Overall bound on one connectAndWait wait: 15 minutes, or 900000 ms.
     */
    public static final long timeoutMillis = TimeUnit.MINUTES.toMillis(15);

    /**
     * createService refuses the LinkedApp service while this is null.
     */
    public volatile RssClientHolder licenseProvider;

    public volatile LicenseObserver licenseObserver;

    static {
        // Builds the log tag; the result is not used.
        new StringBuilder().append(RemoteLog.tag).append(".").append(RemoteSecurityClient.class.getSimpleName());
    }

    /**
     * Создает новый инстанс клиента сервиса безопасности.
     * @param context контекст
     */
    public RemoteSecurityClient(Context context) {
        // The singleton keeps the application context instead of the context passed in.
        this.appContext = context.getApplicationContext();
        this.packageName = "com.evvania.free";
        this.serviceClassName = "com.dorrarex.rss_server.remote.security_service.RemoteSecuritySubscriberService";

        try {
            // Signatures come from a raw resource, and a read failure aborts construction with
            // IllegalStateException.
            signatureVerifier = new SignatureVerifier(appContext, R.raw.rss_signatures);
        } catch (IOException e) {
            throw new IllegalStateException("Error create verifier of remote security service");
        }

        this.services = Collections.synchronizedMap(new HashMap<>());

        int packageVersion = 0;
        try {
            // An uninstalled target package makes construction throw RuntimeException.
            packageVersion = SerialUtils.getVersionCode(context, "com.evvania.free");
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        this.packageVersion = packageVersion;

        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Создает новый инстанс клиента сервиса безопасности
     * @param context контекст, пример: {@link android.app.Application}
     * @return инстанс клиента.
     */
    public static RemoteSecurityClient getInstance(Context context) {
        CopyOnWriteArraySet handlers = RemoteLog.handlers;
        RemoteSecurityClient instance = RemoteSecurityClient.instance;
        // Double-checked creation: the volatile field is read without locking, then re-read under
        // the class lock so only one thread builds an instance. A new one is also built if the
        // cached client's package name differs.
        if (instance == null || !"com.evvania.free".equals(instance.packageName)) {
            synchronized (RemoteSecurityClient.class) {
                instance = RemoteSecurityClient.instance;
                if (instance == null || !"com.evvania.free".equals(instance.packageName)) {
                    instance = new RemoteSecurityClient(context);
                    RemoteSecurityClient.instance = instance;
                }
            }
        }
        return instance;
    }

    /**
     * Проверка что сервис выданного продукта включен.
     * @return true, если да, иначе false
     */
    public static boolean isServiceEnabled(
            Context context,
            String packageName, String clsName) {

        Objects.toString(context);
        RemoteLog.log();
        PackageManager pm = context.getPackageManager();
        try {
            // A missing package returns false before any version lookup.
            pm.getPackageInfo(packageName, 0);
        }
        catch (PackageManager.NameNotFoundException e) {
            CopyOnWriteArraySet handlers = RemoteLog.handlers;
            return false;
        }
        int packageVersion = 0;
        try {
            packageVersion = SerialUtils.getVersionCode(context, packageName);
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        // Both conditions are required: a version code above 8 and a component state explicitly
        // set to enabled. Version 9 with the default state gives false.
        boolean isEnabled =
                packageVersion > 8 &&
                context.getPackageManager().getComponentEnabledSetting(
                        new ComponentName(packageName, clsName)) ==
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        CopyOnWriteArraySet handlers = RemoteLog.handlers;
        return isEnabled;
    }

    /**
     * Выполняет подключение к сервису приложения и ждет, пока подключение не
     * будет установлено.
     * @throws IllegalStateException вызвано в главном потоке приложения
     */
    public final void connectAndWait() {
        String packageName = this.packageName;

        // Binding is attempted only when not already bound; otherwise the method goes straight to
        // waiting.
        if (!this.bound) {
            Looper looper = Looper.myLooper();
            Context appContext = this.appContext;
            // ServiceConnection callbacks arrive on the main thread, so waiting there would block
            // the very callback that ends the wait.
            if (looper != null && looper == appContext.getMainLooper()) {
                throw new IllegalStateException("Calling this from your main thread can lead to deadlock");
            }
            SignatureVerifier verifier = this.signatureVerifier;
            boolean verified;
            try {
                // A verification exception counts as unverified and leads to the
                // RemoteClientException below.
                verified = verifier.verify(packageName);
            } catch (PackageManager.NameNotFoundException | CertificateException e) {
                verified = false;
            }

            // Binding happens only for a package whose signature was verified
            if (verified) {
                Intent intent = new Intent();
                intent.setClassName(packageName, this.serviceClassName);
                // 1 is Context.BIND_AUTO_CREATE, which starts the service if it is not running.
                int flags = 1;
                boolean bound = appContext.bindService(intent, this.connection, flags);
                RemoteLog.log();
                // A false result is handed to rethrowAsRuntimeException, and bound stores the
                // result of bindService.
                if (!bound) {
                    RemoteClientException.rethrowAsRuntimeException(

                            "Could not bind to remote security service provider");
                }
                this.bound = bound;
            } else {
                throw new RemoteClientException("Could not verify remote security service provider");
            }
        }

        try {
            synchronized (this.lock) {
                // Re-checks after each wake-up or 10-second timeout. The loop ends when connected
                // or after timeoutMillis overall, and an interrupt leaves through the catch.
                long deadline = System.currentTimeMillis() + timeoutMillis;
                while (!isConnected()) {
                    long remaining = deadline - System.currentTimeMillis();
                    if (remaining <= 0) {
                        break;
                    }
                    this.lock.wait(Math.min(10000, remaining));
                }
            }
        } catch (InterruptedException e) {
            // An interrupt during the wait goes to rethrowAsRuntimeException.
            RemoteClientException.rethrowAsRuntimeException(e);
        }
    }

    public final LinkedAppClient createService(RemoteService remoteService) {
        // The service must be installed and enabled, checked as in isServiceEnabled, before any
        // handler is built.
        if (!isServiceEnabled(this.appContext, this.packageName, this.serviceClassName)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Kaspersky remote security service app ");
            throw new RemoteClientException(
                    sb.append(this.packageName).append(" not installed on this device!").toString());
        }

        LinkedAppClient service;
        switch (remoteService) {
            case ThreatDetection:
                RemoteService remoteServiceC = RemoteService.ThreatDetection;
                int priority = Integer.MAX_VALUE;
                // ThreatDetection handlers get the highest priority, Integer.MAX_VALUE, while
                // LinkedApp handlers get 0.
                service = new LinkedAppClient(remoteServiceC, priority, this);
                break;
            case LinkedApp:
                RssClientHolder licenseProvider = this.licenseProvider;
                LicenseObserver licenseObserver = this.licenseObserver;
                // The linked-app service (LinkedAppService2 with its bus and launcher config) waits in pending/.
                LinkedAppClient linkedApp = new LinkedAppClient(RemoteService.LinkedApp, 0, this);
                service = linkedApp;
                RemoteLog.log();
                Context context = this.appContext;
                // The handler is already built, but it is discarded when no license provider is
                // set.
                if (licenseProvider == null) {
                    String str = "License provider not set";
                    throw new IllegalArgumentException(str);
                }
                break;
            default:
                String str2 = "Unknown remote service type";
                throw new IllegalArgumentException(str2);
        }
        return service;
    }

    /**
     * Отключает все сервисы.
     */
    public final void disconnect() {
        Objects.toString(Thread.currentThread());
        RemoteLog.log();
        // The cache is cleared first, so the next getService builds fresh handlers.
        this.services.clear();
        // Unbinding needs both a binder and a binding; while bound but still waiting for the
        // binder, the binding stays in place.
        if (isConnected()) {
            if (this.bound) {
                this.appContext.unbindService(this.connection);
                this.bound = false;
                this.remoteService = null;
            }
        }
    }

    public final ServiceHandler getService(RemoteService remoteService) {
        // Services that require a priority are rejected here before any locking or connecting.
        if (remoteService.isPriorityRequires()) {
            throw new RemoteClientException("Service '" + remoteService + "' requires that you specify the priority");
        }
        // Locking on this serializes callers, including the blocking connect. lock.wait releases
        // only lock, so other callers stay blocked until the first one finishes.
        synchronized (this) {
            int protocolVersion = remoteService.getProtocolVersion();
            // Rejects -1, anything above 35, and anything newer than the installed package.
            // Protocol 12 with package version 10 throws IncompatibleVersionException.
            if (protocolVersion == -1 || protocolVersion > 35 || protocolVersion > this.packageVersion) {
                throw new IncompatibleVersionException(String.format(Locale.getDefault(),
                        "Incompatible version of service '%s' (need min %d)", remoteService,
                        protocolVersion));
            }
            // The lookup happens before connecting, so a cached handler survives a reconnect.
            ServiceHandler serviceHandler = (ServiceHandler) this.services.get(remoteService);
            if (!isConnected()) {
                connectAndWait();
                if (!isConnected()) {
                    RemoteClientException.rethrowAsRuntimeException("Failed to connect to remote service: timeout");
                }
            }
            if (serviceHandler == null) {
                serviceHandler = createService(remoteService);
                this.services.put(remoteService, serviceHandler);
            } else {
                // A reused handler has its priority reset to the highest value.
                serviceHandler.priority = Integer.MAX_VALUE;
            }

            if (isConnected()) {
                LinkedAppClient client = (LinkedAppClient) serviceHandler;
                if (client.binder == null) {
                    RemoteSecurityBinder binder = this.remoteService;
                    // The binder is captured in a local, so a later disconnect that clears the
                    // field does not change what onReady receives.
                    this.executor.execute(() -> client.onReady(binder));
                }
            }
            return serviceHandler;
        }
    }

    public final boolean isConnected() {
        return this.remoteService != null;
    }

    @Override
    public final void finalize() throws Throwable {
        try {
            disconnect();
            this.executor.shutdown();
        } finally {
            super.finalize();
        }
    }
}
