/*
 * Base for objects that hold a native handle as a Long, zero by default.
 */
package com.dorrarex.platform.wrappers

import androidx.annotation.Keep

abstract class NativeContext {
    @Keep
    @Volatile
    var handle: Long = 0
}
