package app.core

/**
 * A push message from either push service.
 */
interface RemoteMessageSource {
    val data: MessageData
}
