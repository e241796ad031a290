/*
 * Six connection states; each ordinal follows its declared position.
 */
package com.dorrarex.platform.wrappers.myk.core.models

enum class MykConnectionStatusNative {
    Unregistered, Registering, Registered, Connecting, Connected, Unregistering
}
