package app.core

import io.ktor.websocket.FrameType
import kotlinx.coroutines.DisposableHandle

/**
 * Implements a pong control frame.
 *
 * @param data frame data bytes
 */
public class PongFrame(
    data: ByteArray,
    @Suppress("UNUSED_PARAMETER") disposableHandle: DisposableHandle
) : WebSocketFrame(true, FrameType.PONG, data, false, false, false)
