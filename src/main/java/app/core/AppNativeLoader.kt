package app.core

/**
 * The native library "app" (the account, licence and telemetry client). Reading [status] loads it
 * once per process; a library that cannot be loaded throws UnsatisfiedLinkError there.
 */
object AppNativeLoader {
    @JvmStatic
    val status: Boolean = run {
        System.loadLibrary("app")
        true
    }
}
