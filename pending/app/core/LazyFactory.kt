/*
 * Computes a fresh value on every call from its fixed index. The cases return shared singletons,
 * sorted lists built from service-loader targets, a disk cache sized from the storage volume, a
 * tagged logger, the main thread id and simple constants. Any index outside 0 to 18 yields an
 * empty list.
 */
package app.core

import android.os.Looper
import android.os.StatFs
import java.util.ServiceLoader
import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import ru.drabeno.core.logger.common.LogLevel

// Produces one of several lazily created defaults, selected by index.
class LazyFactory(val index: Int) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (index) {
            0 -> FileSystemDefaults.fileSystem.value as PlatformFileSystem
            1 -> {
                // Targets are ordered by KeyComparator(7) first, so the resulting pairs keep that
                // order.
                val list = (ServiceTargets.fetcherTargets.value as List<Any?>).sortedWith(KeyComparator(7))
                val pairs = ArrayList<Pair<Any, KClass<*>>>()
                for (i in 0 until list.size) {
                    val target = list[i] as FetcherServiceLoaderTarget<Any>
                    val factory = target.factory()
                    // A target contributes a (factory, type) pair only when both are non-null;
                    // otherwise it is dropped without notice.
                    val pair = if (factory != null) target.type()?.let { factory to it } else null
                    if (pair != null) {
                        pairs.add(pair)
                    }
                }
                pairs
            }

            2 -> {
                val list = (ServiceTargets.decoderTargets.value as List<Any?>).sortedWith(KeyComparator(8))
                val result = ArrayList<Any?>()
                if (list.size > 0) {
                    Outlined.failCast(list[0])
                    throw NullPointerException()
                }
                result
            }

            3 -> {
                val key = LocalsHolder.key
                DefaultProvided.VALUE
            }

            4 -> {
                val key = ComposeLocalsHolder.key
                coil3.compose.c.a
            }

            5 -> {
                val fileSystemLazy = FileSystemDefaults.fileSystem
                val fileSystem = StoragePaths.fileSystem
                val dispatcher = DispatcherDefaults.io
                val cleanupContext = CleanupContext.EMPTY
                val directory = StoragePaths.tempDir.resolve("coil3_disk_cache")
                // This 10 MiB fallback stays in effect if creating the directory or querying
                // StatFs throws.
                var maxSize = 10485760L
                try {
                    val file = directory.toFile()
                    file.mkdir()
                    val absolutePath = file.absolutePath
                    val fs = StatFs(absolutePath)
                    // Block size times block count is the total volume size. For a 64 GiB volume,
                    // 2% is about 1.37e9 bytes, which is clamped down to 262144000; for a 400 MiB
                    // volume, 8388608 is raised to 10485760.
                    val blockCountLong = fs.blockCountLong
                    // 2% of the volume, kept between 10 MiB and 250 MiB
                    maxSize = (0.02 * (fs.blockSizeLong * blockCountLong)).toLong().coerceIn(10485760L, 262144000L)
                } catch (e: Exception) {
                }
                BoundedDiskCache(maxSize, directory, fileSystem, cleanupContext)
            }

            6 -> SharedInstance.INSTANCE
            7 -> coil3.network.okhttp.internal.a(OkHttpClient())

            8 -> {
                val targets = ServiceTargets.fetcherTargets
                CommonUtils.wrapList(Outlined.serviceIterator().asSequence().toList())
            }

            // Loads ExtensionProvider implementations through the provider class's own classloader
            // and collects them all into a list at once.
            9 -> {
                val targets = ServiceTargets.fetcherTargets
                CommonUtils.wrapList(
                    ServiceLoader.load(
                        ExtensionProvider::class.java, ExtensionProvider::class.java.classLoader
                    ).iterator().asSequence().toList()
                )
            }

            10 -> true
            11 -> "marker"
            12 -> true
            13 -> {
                val key = TrackerDefaults.key
                Tracker()
            }

            14 -> NoOpHandler.INSTANCE
            15 -> {
                val mainThreadId = ThreadDefaults.mainThreadId
                // Yields the main looper thread's id, or null if obtaining it throws.
                try {
                    Looper.getMainLooper().thread.id
                } catch (e: Exception) {
                    null
                }
            }

            16 -> StateContainer()
            17 -> OptionalHolder(null)
            18 -> {
                val logger = NavigationLogging.logger
                val level = LogLevel.TRACE
                // Asks the registry factory for a logger tagged navigation at TRACE level; the
                // result must be a TaggedLogger or the cast throws.
                LoggerRegistry.factory.invoke("navigation", level) as TaggedLogger
            }

            else -> emptyList<Any?>()
        }
    }
}
