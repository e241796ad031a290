package app.core

/**
 * Logs a message that starts with its subject (a tag's address, for one).
 */
object LogUtils {
    fun logWithPrefix(prefix: String, message: String, tag: String) {
        Logger2.info(tag, prefix + message)
    }
}
