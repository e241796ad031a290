/*
 * Builds a WebSocket frame of type PING around the given payload bytes, with fixed flag values.
 */
package app.core

import io.ktor.websocket.FrameType

public class PingFrame(
    data: ByteArray
) : WebSocketFrame(true, FrameType.PING, data, false, false, false)
