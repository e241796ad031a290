/*
 * Concrete NativeException subtype; unlike its base, the message is required.
 */
package com.dorrarex.platform.wrappers.nativecore.exception

class NativeCastException(message: String) : NativeException(message)
