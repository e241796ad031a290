/*
 * Exposes a @Keep log callback that takes a native integer level, a tag and a message; the level
 * goes through LogLevel.fromAndroidLogLevel.
 */
package com.dorrarex.platform.wrappers.nativecore.logger

import androidx.annotation.Keep
import com.dorrarex.platform.components.common.logging.LogLevel

class JavaSinkNative {

    @Keep
    private fun log(nativeLogLevel: Int, tag: String, message: String) {
        LogLevel.fromAndroidLogLevel(nativeLogLevel)
        throw NullPointerException()
    }
}
