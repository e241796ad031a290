/*
 * Failure types for connecting, closing and disconnecting a device, each an unchecked
 * RuntimeException with no message.
 */
package com.dorrarex.platform.components.bletags.core.connection

internal sealed class DeviceConnectionException : RuntimeException() {
    class CannotConnect : DeviceConnectionException()

    class CannotClose : DeviceConnectionException()

    class CannotDisconnect : DeviceConnectionException()
}
