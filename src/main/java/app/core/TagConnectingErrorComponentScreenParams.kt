/*
 * Serializable screen parameters that carry a single TagConnectingErrorType.
 */
package app.core

import kotlinx.serialization.Serializable

@Serializable
public data class TagConnectingErrorComponentScreenParams(
    public val errorType: TagConnectingErrorType,
) : ScreenParams
