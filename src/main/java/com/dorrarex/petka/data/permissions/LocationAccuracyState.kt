/*
 * Location accuracy states; the callbacks in this package assign all but Unknown.
 */
package com.dorrarex.petka.data.permissions

enum class LocationAccuracyState {
    Unknown,
    Enabled,
    Disabled,
    Unavailable,
}
