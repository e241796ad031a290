/*
 * Abstract base for native exceptions; omitting the message yields an empty one.
 */
package com.dorrarex.platform.wrappers.nativecore.exception

abstract class NativeException(message: String = "") : Exception(message)
