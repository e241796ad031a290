/*
 * Holds one Context and uses it for four separate jobs: starting emoji metadata loading on a
 * background executor, wiring a transport dependency graph from provider factories, choosing the
 * single available OEM credential provider named in the app's service metadata, and fetching a
 * measurement logger. The context must be set through one of the first two constructors before
 * buildTransportGraph or findOemCredentialProvider is called. After the no-argument constructor,
 * the first throws IllegalStateException and the second fails on its non-null assertion.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.util.Log

import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class StartupInitializer : EmojiMetadataLoader {

    @JvmField
    var context: Context? = null

    constructor(context: Activity) {
        this.context = context
    }

    constructor(context: Context, mode: Int) {
        // Any mode other than 2 keeps the application context instead of the one passed in. Mode 2
        // keeps the given context after passing it to InvalidationSupport.requireNonNull.
        if (mode != 2) {
            this.context = context.applicationContext
        } else {
            InvalidationSupport.requireNonNull(context)
            this.context = context
        }
    }

    constructor()

    override fun load(callback: EmojiLoaderCallback) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer")
        // With no core threads, at most one worker and an unbounded deque, tasks run one at a
        // time, and the thread may end after 15 idle seconds.
        val threadPoolExecutor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), threadFactory)
        threadPoolExecutor.allowCoreThreadTimeOut(true)
        // load returns at once. The task receives this initializer, the callback and the executor
        // itself.
        threadPoolExecutor.execute(LoaderTask(0, this, callback, threadPoolExecutor))
    }

    fun buildTransportGraph(): TransportGraph {
        val context = this.context ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val graph = TransportGraph()
        // Factories are built in dependency order, each receiving providers created above it. The
        // executor, backend registry, package name, event store and runtime factories are wrapped
        // in CachingProvider.of.
        graph.executorProvider = CachingProvider.of(ExecutorModule.executorFactory)
        val contextProvider = ContextInstanceProvider(context)
        graph.contextProvider = contextProvider
        val wallClock = WallClockModule.factory
        val uptimeClock = UptimeClockModule.factory
        val creationContextFactory = ContextBoundFactory(contextProvider, wallClock, uptimeClock, 0)
        graph.backendRegistryProvider = CachingProvider.of(BackendRegistryFactory(contextProvider, creationContextFactory))
        val graphContext = graph.contextProvider
        val dbName = DbNameModule.factory
        val schemaVersion = SchemaVersionModule.factory
        graph.schemaProvider = ContextBoundFactory(graphContext, dbName, schemaVersion, 1)
        val packageNameProvider = CachingProvider.of(DependentFactory(graphContext, 1))
        graph.packageNameProvider = packageNameProvider
        val storeConfig = StoreConfigModule.factory
        val schemaProvider = graph.schemaProvider
        // This one event store provider goes once to the work scheduler factory, and two or three
        // times each to the scheduler, uploader and work initializer factories.
        val eventStoreProvider = CachingProvider.of(
            CompositeFactory(wallClock, uptimeClock, storeConfig, schemaProvider, packageNameProvider, 2)
        )
        graph.eventStoreProvider = eventStoreProvider
        val configFactory = DependentFactory(wallClock, 0)
        val schedulingContext = graph.contextProvider
        val workScheduler = SchedulingFactory(schedulingContext, eventStoreProvider, configFactory, uptimeClock, 0)
        val executorProvider = graph.executorProvider
        val backendRegistryProvider = graph.backendRegistryProvider
        val scheduler = CompositeFactory(
            executorProvider, backendRegistryProvider, workScheduler, eventStoreProvider, eventStoreProvider, 1
        )
        val uploader = UploaderFactory(
            schedulingContext, backendRegistryProvider, eventStoreProvider, workScheduler,
            executorProvider, eventStoreProvider, eventStoreProvider
        )
        val workInitializer = SchedulingFactory(executorProvider, eventStoreProvider, workScheduler, eventStoreProvider, 1)
        graph.runtimeProvider = CachingProvider.of(
            CompositeFactory(wallClock, uptimeClock, scheduler, uploader, workInitializer, 0)
        )
        return graph
    }

    /**
     * Returns the single available OEM credential provider declared in the manifest,
     * or null when there is none or more than one.
     */
    fun findOemCredentialProvider(): CredentialProviderHandle? {
        val context = this.context!!
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 132)
        val classNames = ArrayList<String>()
        val services = packageInfo.services
        if (services != null) {
            for (info in services) {
                val metaData = info.metaData
                if (metaData != null) {
                    val className = metaData.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")
                    if (className != null) {
                        classNames.add(className)
                    }
                }
            }
        }
        val providerClassNames = classNames.toList()
        if (providerClassNames.isEmpty()) {
            return null
        }
        var selected: CredentialProviderHandle? = null
        for (className in providerClassNames) {
            try {
                // A listed class needs a public constructor taking a Context. Any Throwable from
                // loading, construction, the cast or isAvailableOnDevice skips that name.
                val provider = Class.forName(className).getConstructor(Context::class.java)
                    .newInstance(context) as CredentialProviderHandle
                if (!provider.isAvailableOnDevice()) {
                    continue
                }
                if (selected == null) {
                    selected = provider
                    continue
                }
                Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed")
            } catch (e: Throwable) {
                continue
            }
            // This is reached only after a second available provider is found. For names A, B and
            // C, where A and C are available and B fails, A is selected, C is logged and null is
            // returned.
            return null
        }
        return selected
    }

    fun getLogger(): MeasurementLogger {
        // Unlike the two methods above, this passes context without a null check.
        val logger = MeasurementService.getInstance(context, null, null).logger
        MeasurementService.ensureInitialized(logger)
        return logger
    }
}
