/*
 * Keeps one ComposeState in a HeaderHolder, created eagerly when the platform is supported.
 * getOrCreate returns it, creates and stores one if missing, or returns
 * CoroutineAwaiter.fallbackState.
 */
package app.core

object SizeCache {
    private val cached = HeaderHolder().also {
        it.state = when {
            PlatformSupport.isSupported() -> {
                it.createState()
            }

            else -> {
                null
            }
        }
    }

    fun getOrCreate(): ComposeState {
        return cached.state ?: when {
            PlatformSupport.isSupported() -> cached.createState().also { cached.state = it }!!
            else -> CoroutineAwaiter.fallbackState
        }
    }
}
